/*
 * Coroutine body that sets a Compose MutableState flag to true and finishes without suspending.
 * invoke calls create to build a fresh copy bound to the given continuation, then runs
 * invokeSuspend on it with Unit. Each copy shares the same MutableState, so every run writes to
 * one flag.
 */
package app.ui.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetTrueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flag;

    public SetTrueCoroutine(MutableState mutableState, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.flag = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetTrueCoroutine(this.flag, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SetTrueCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the write, so the flag is never set after a failure.
        ResultKt.throwOnFailure(obj);
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
