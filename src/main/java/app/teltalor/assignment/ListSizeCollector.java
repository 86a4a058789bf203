/*
 * Coroutine body that writes the current size of a list into a MutableState as a boxed Integer, in
 * one step with no suspension point. create builds a fresh instance that shares the same list and
 * state, and invoke creates one and runs its body at once.
 */
package app.teltalor.assignment;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui.calendar.WalletUiHelpers;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListSizeCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ArrayList list;

    public final MutableState sizeState;

    public ListSizeCollector(ArrayList arrayList, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.list = arrayList;
        this.sizeState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ListSizeCollector(this.list, this.sizeState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((ListSizeCollector) create((CoroutineScope) scopeArg, (Continuation) continuationArg)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        WalletUiHelpers.throwIfFailure(result);
        // The size is read when the body runs, not when the lambda is built; e.g. if the list
        // holds 3 entries at that moment the state is set to 3, even if it held 0 when this object
        // was created.
        this.sizeState.setValue(Integer.valueOf(this.list.size()));
        return Unit.INSTANCE;
    }
}
