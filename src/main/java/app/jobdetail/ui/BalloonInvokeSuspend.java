/*
 * Coroutine body that, each time it runs, calls invoke once on the stored a_2 value and completes
 * with Unit without suspending.
 */
package app.jobdetail.ui;

import kotlin.ResultKt;

import com.skydoves.balloon.internals.a_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class BalloonInvokeSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final a_2 balloon;

    public BalloonInvokeSuspend(a_2 actionDispatcher, Continuation continuation) {
        super(2, continuation);
        this.balloon = actionDispatcher;
    }

    /**
     * Each launch gets a fresh instance holding the same a_2 value. The scope passed as obj is not
     * kept.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new BalloonInvokeSuspend(this.balloon, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((BalloonInvokeSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * throwOnFailure rethrows a failed resume result, so in that case invoke is never called.
     */
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.balloon.invoke();
        return Unit.INSTANCE;
    }
}
