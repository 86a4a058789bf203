/*
 * Coroutine body that runs a single NavigationActions callback when launched in a CoroutineScope
 * and then finishes without suspending. create copies the captured callback into a fresh instance
 * for each launch, and invoke builds that instance and runs invokeSuspend at once.
 */
package app.features.common;

import app.navigation3.NavigationActions;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompletionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationActions onComplete;

    public CompletionCoroutine(NavigationActions onComplete, Continuation continuation) {
        super(2, continuation);
        this.onComplete = onComplete;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new CompletionCoroutine(this.onComplete, continuation);
    }

    public Object invoke(Object coroutineScope, Object continuation) {
        return ((CompletionCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the callback runs only on a
        // normal start.
        ResultKt.throwOnFailure(result);
        this.onComplete.invoke();
        return Unit.INSTANCE;
    }
}
