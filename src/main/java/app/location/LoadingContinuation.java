/*
 * Coroutine body that marks loading as true and then calls the captured LocationStartAction,
 * finishing in one pass without suspending. create copies the two captured values into a fresh
 * instance for each launch, and invoke runs that copy with Unit.
 */
package app.location;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LoadingContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationStartAction requester;
    public final MutableState loading;

    public LoadingContinuation(LocationStartAction locationStartAction, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.requester = locationStartAction;
        this.loading = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadingContinuation(this.requester, this.loading, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so neither step below runs.
        ResultKt.throwOnFailure(obj);
        // Raised before the call, so the state is already true while the action runs.
        this.loading.setValue(Boolean.TRUE);
        this.requester.invoke();
        return Unit.INSTANCE;
    }
}
