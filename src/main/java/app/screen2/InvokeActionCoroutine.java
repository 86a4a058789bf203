/*
 * Coroutine body that calls WalletCallbacks.invoke once and completes with Unit. invoke builds a
 * fresh instance through create, bound to the given continuation, and starts it immediately with
 * Unit as the resume value. The scope argument is cast but the body never reads it.
 */
package app.screen2;

import wallet.WalletCallbacks;

import app.ui.calendar.WalletUiHelpers;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InvokeActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final WalletCallbacks viewModel;

    public InvokeActionCoroutine(WalletCallbacks chatUseCaseFactory, Continuation continuation) {
        super(2, continuation);
        this.viewModel = chatUseCaseFactory;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only viewModel is carried over, so each start runs on its own instance with its own
        // continuation.
        return new InvokeActionCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InvokeActionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result is checked before the callback, so a failed result is handled ahead of
        // viewModel.invoke.
        WalletUiHelpers.throwIfFailure(result);
        this.viewModel.invoke();
        return Unit.INSTANCE;
    }
}
