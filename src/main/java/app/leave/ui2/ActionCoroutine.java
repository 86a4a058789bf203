/*
 * Two-argument suspend lambda that runs a captured Function0 once, without suspending. invoke
 * first builds a fresh instance bound to the given continuation through create, then drives
 * invokeSuspend with Unit. Because of this, one lambda object can be started many times, each run
 * on its own copy.
 */
package app.leave.ui2;

import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 action;

    public ActionCoroutine(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ActionCoroutine(this.action, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is only cast and not stored; only the continuation is kept by the new
        // instance.
        return ((ActionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in carries a failure, so the action never runs in that
        // case.
        ResultKt.throwOnFailure(result);
        // Runs directly inside invokeSuspend, so any exception the action throws propagates to the
        // coroutine's caller.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
