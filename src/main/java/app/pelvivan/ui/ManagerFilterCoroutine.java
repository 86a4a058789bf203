/*
 * Runs as a coroutine body in one step. create copies the captured state and target into a new
 * instance bound to the given continuation. invoke builds that instance and calls invokeSuspend
 * with Unit.
 */
package app.pelvivan.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.Pair;

/**
 * Mirrors the loading flag (the Pair's second) of the state into $loading. It never suspends, so it
 * finishes on the first call.
 */
public final class ManagerFilterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $state;
    public final MutableState $loading;

    public ManagerFilterCoroutine(State readableState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$state = readableState;
        this.$loading = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ManagerFilterCoroutine(this.$state, this.$loading, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ManagerFilterCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result carries a failure, so a failed resume writes nothing.
        kotlin.ResultKt.throwOnFailure(result);
        // Unboxing and then reboxing the flag makes a null second element throw
        // NullPointerException instead of storing null. The Pair's first element is not read.
        this.$loading.setValue(Boolean.valueOf(((Boolean) ((Pair) this.$state.getValue()).getSecond()).booleanValue()));
        return Unit.INSTANCE;
    }
}
