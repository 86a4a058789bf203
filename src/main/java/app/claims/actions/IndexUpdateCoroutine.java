/*
 * Coroutine body that writes the index of a map's last entry into a Compose MutableState. create
 * copies the lambda with a new continuation, and invoke builds that copy and runs invokeSuspend at
 * once, which completes without suspending.
 */
package app.claims.actions;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Map entries;
    public final MutableState lastIndexState;

    public IndexUpdateCoroutine(Map map, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.entries = map;
        this.lastIndexState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IndexUpdateCoroutine(this.entries, this.lastIndexState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((IndexUpdateCoroutine) create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result, before any state is written.
        kotlin.ResultKt.throwOnFailure(object);
        // Size minus one: three entries give 2, an empty map gives -1.
        this.lastIndexState.setValue(Integer.valueOf(this.entries.size() - 1));
        return Unit.INSTANCE;
    }
}
