/*
 * Runs an optional no-argument action as a coroutine body that finishes in one step. When started
 * in a scope, it rethrows any failure it is resumed with, calls the action only if enabled was
 * true at construction, and completes with Unit without ever suspending.
 */
package app.timesheet.ui5;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;


public final class ConditionalInvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final Function0 action;

    public ConditionalInvokeCoroutine(boolean enabled, Function0 action, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.action = action;
    }

    /**
     * Builds a fresh instance for each start, carrying over enabled and action and binding the new
     * completion.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConditionalInvokeCoroutine(this.enabled, this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConditionalInvokeCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Must run before the action, so a failed resume never triggers it.
        kotlin.ResultKt.throwOnFailure(result);
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
