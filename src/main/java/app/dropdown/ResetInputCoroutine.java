/*
 * Coroutine body that resets a Compose text state to the empty string and returns Unit at once,
 * without suspending.
 */
package app.dropdown;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetInputCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the input text; the write below notifies whatever reads it in the composition.
     */
    public final MutableState text;

    public ResetInputCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.text = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetInputCoroutine(this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each launch first builds its own instance with create for the given continuation, then
        // runs it starting from Unit.
        return ((ResetInputCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.text.setValue("");
        return Unit.INSTANCE;
    }
}
