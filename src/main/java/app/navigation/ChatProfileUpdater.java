/*
 * A one-shot coroutine body that writes a given ChatProfile into the request state of the
 * ChatProfileViewModel held by a ScreenStateHolder. invoke builds a fresh copy bound to the
 * supplied continuation through create and runs it; invokeSuspend has no suspension point, so it
 * finishes in a single resume.
 */
package app.navigation;

import graphics.canvas.ScreenStateHolder;

import chat.profile.ChatProfileViewModel;

import com.lordazo.features.chat.domain.model.ChatProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatProfileUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ScreenStateHolder holder;
    public final ChatProfile profile;

    public ChatProfileUpdater(ScreenStateHolder screenStateHolder, ChatProfile chatProfile, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = screenStateHolder;
        this.profile = chatProfile;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ChatProfileUpdater(this.holder, this.profile, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ChatProfileUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine is resumed with a failed result, the exception is rethrown here and the
        // profile is never written.
        kotlin.ResultKt.throwOnFailure(obj);
        ((ChatProfileViewModel) this.holder.viewModel).getRequestState().setValue(this.profile);
        return Unit.INSTANCE;
    }
}
