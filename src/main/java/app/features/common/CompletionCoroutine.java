package app.features.common;

import app.navigation2.NavRouteAction;

import coroutines.CoroutineScope;

import continuation.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import suspending.SuspendLambda;

import app.ui.calendar.WalletUiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs onComplete once and finishes without suspending.
 */
public final class CompletionCoroutine extends SuspendLambda implements Function2 {
    public final NavRouteAction onComplete;

    public CompletionCoroutine(NavRouteAction onComplete, Continuation continuation) {
        super(2, continuation);
        this.onComplete = onComplete;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new CompletionCoroutine(this.onComplete, continuation);
    }

    /**
     * Each call creates a fresh instance bound to the given continuation. Only onComplete is
     * shared between instances.
     */
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((CompletionCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        WalletUiHelpers.throwIfFailure(result);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
