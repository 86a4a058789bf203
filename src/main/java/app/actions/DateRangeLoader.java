/*
 * Implements a coroutine body that first clears two text states. When hasRange is true, it fills
 * them from the "startTime" and "endTime" entries of a map and passes both values to onResult. It
 * follows the SuspendLambda pattern: invoke builds a new copy through create, bound to the given
 * continuation, and runs invokeSuspend on that copy. The body never suspends, so it finishes in a
 * single pass.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class DateRangeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean hasRange;
    public final MutableState startState;
    public final String fallback;
    public final MutableState endState;
    public final Function2 onResult;
    public final Map timestamps;

    public DateRangeLoader(boolean hasRange, Map timestamps, String str, Function2 dispatchingFunction, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.hasRange = hasRange;
        this.timestamps = timestamps;
        this.fallback = str;
        this.onResult = dispatchingFunction;
        this.startState = mutableState;
        this.endState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw.
        return ((DateRangeLoader) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is not kept. Only the completion continuation differs between the
        // copy and this instance.
        DateRangeLoader dateRangeLoader = new DateRangeLoader(this.hasRange, this.timestamps, this.fallback, this.onResult, this.startState, this.endState, completion);
        return dateRangeLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result is a failure, it is rethrown here, before either state is touched.
        ResultKt.throwOnFailure(result);
        // Clearing first means that when hasRange is false, both states end as "" and onResult is
        // never called.
        this.startState.setValue("");
        this.endState.setValue("");
        if (this.hasRange) {
            Object value = this.timestamps.get("startTime");
            // A missing or non-String value falls back. For example, if startTime maps to the
            // Integer 1700, the state gets fallback, which may itself be null.
            this.startState.setValue(value instanceof String ? (String) value : this.fallback);
            value = this.timestamps.get("endTime");
            this.endState.setValue(value instanceof String ? (String) value : this.fallback);
            // The values are read back from the states, so onResult receives exactly what was
            // stored, including any fallback.
            this.onResult.invoke((String) this.startState.getValue(), (String) this.endState.getValue());
        }
        return Unit.INSTANCE;
    }
}
