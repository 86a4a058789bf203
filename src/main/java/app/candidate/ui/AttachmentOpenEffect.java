/*
 * Coroutine body that hands one attachment to the holder's route navigator and then finishes
 * without ever suspending. create copies the holder and attachment into a fresh instance for each
 * run, and invoke builds that instance and runs its invokeSuspend with Unit, so every launch works
 * on its own copy of the captured values.
 */
package app.candidate.ui;

import app.navigation.routes.RouteNavigator;

import com.lordazo.features.core.domain.model.Attachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import navigation.ApplicationViewModelHolder;

public final class AttachmentOpenEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplicationViewModelHolder holder;
    public final Attachment attachment;

    public AttachmentOpenEffect(ApplicationViewModelHolder applicationViewModelHolder, Attachment attachment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.holder = applicationViewModelHolder;
        this.attachment = attachment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The scope passed as obj is ignored; the new instance captures only the holder, the
        // attachment and the continuation.
        return new AttachmentOpenEffect(this.holder, this.attachment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AttachmentOpenEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before the navigator is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // The cast assumes routeNavigator holds a RouteNavigator; any other type throws
        // ClassCastException.
        RouteNavigator routeNavigator = (RouteNavigator) this.holder.routeNavigator;
        routeNavigator.invoke(this.attachment);
        return Unit.INSTANCE;
    }
}
