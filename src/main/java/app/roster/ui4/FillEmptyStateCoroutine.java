/*
 * A coroutine that seeds a list state with a prepared list and runs to completion without
 * suspending. It writes the captured list only when the current value is an empty List, so a
 * non-empty value set earlier is kept.
 */
package app.roster.ui4;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class FillEmptyStateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MutableState $emptyState;
    public final ArrayList $items;

    public FillEmptyStateCoroutine(ArrayList arrayList, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$items = arrayList;
        this.$emptyState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; the new instance receives the same list and state
        // objects.
        return new FillEmptyStateCoroutine(this.$items, this.$emptyState, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FillEmptyStateCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception held by a failed Result passed in as the resume value; invoke
        // passes Unit, so execution continues.
        kotlin.ResultKt.throwOnFailure(obj);
        // The value is cast to List below, so the state must hold a non-null List or the check
        // throws.
        MutableState mutableState = this.$emptyState;
        // Only fill the state once, while it is still empty.
        if (((List) mutableState.getValue()).isEmpty()) {
            mutableState.setValue(this.$items);
        }
        return Unit.INSTANCE;
    }
}
