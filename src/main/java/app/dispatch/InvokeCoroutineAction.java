/*
 * Wraps a ShiftViewModelAction in a two-argument suspend lambda so it can run in a coroutine.
 * invoke uses create to build a fresh copy bound to the given continuation, then runs its
 * invokeSuspend, which calls the action once and returns Unit without suspending.
 */
package app.dispatch;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.roster.calendar.ShiftViewModelAction;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvokeCoroutineAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ShiftViewModelAction action;

    public InvokeCoroutineAction(ShiftViewModelAction action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance carrying the same action; the scope value passed in is
        // ignored.
        return new InvokeCoroutineAction(action, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope, or the cast throws before the action runs.
        return ((InvokeCoroutineAction) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result, so the action does not run after a
        // failure.
        ResultKt.throwOnFailure(p1);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
