/*
 * Coroutine body that refreshes a ChatScreenState once when launched. It never suspends, so the
 * whole run finishes within the first invokeSuspend call.
 */
package app.chat2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.calendar.WalletUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatRefreshSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatScreenState state;

    public ChatRefreshSuspend(ChatScreenState chatScreenState, Continuation continuation) {
        super(2, continuation);
        this.state = chatScreenState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance bound to the same state, since a suspend lambda keeps
        // its run state in the lambda object itself.
        return new ChatRefreshSuspend(this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Ties creation and execution together: the scope argument is only cast, and Unit is
        // passed as the initial resume value.
        return ((ChatRefreshSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        WalletUiHelpers.throwIfFailure(obj);
        this.state.refresh();
        return Unit.INSTANCE;
    }
}
