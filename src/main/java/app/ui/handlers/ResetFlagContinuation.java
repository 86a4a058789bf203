/*
 * Coroutine body that, when visibleState holds true, runs the captured action once and then sets
 * the state to false; when it holds false nothing happens. It finishes in one pass without
 * suspending, and create gives each launch its own copy.
 */
package app.ui.handlers;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetFlagContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;
    public final MutableState visibleState;

    public ResetFlagContinuation(Function0 resetAction, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.action = resetAction;
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFlagContinuation(this.action, this.visibleState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the flag is read.
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.visibleState;
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            // The action runs before the flag is lowered, so it still sees true; if it throws, the
            // flag stays true.
            this.action.invoke();
            mutableState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
