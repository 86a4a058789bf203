/*
 * Coroutine body that makes a single call, s(), on the VoucherScreenCallbacks it holds and then
 * returns Unit.
 */
package app.navigation.routes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w.VoucherScreenCallbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2 {
    public final VoucherScreenCallbacks controller;

    public RefreshSuspendLambda(VoucherScreenCallbacks controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance with the same controller for each run.
        return new RefreshSuspendLambda(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RefreshSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown before the controller is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // No suspension point follows, so a single invokeSuspend call finishes the body.
        this.controller.s();
        return Unit.INSTANCE;
    }
}
