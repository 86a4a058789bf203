/*
 * Wraps a UiActionLambda in a two-argument suspend lambda whose body calls the action once. invoke
 * creates a fresh coroutine object for the given continuation and starts it at once.
 */
package app.chat.ui;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui.callbacks.UiActionLambda;

import kotlin.ResultKt;

public final class SuspendInvokeCoroutine extends SuspendLambda implements Function2 {
    public final UiActionLambda action;

    public SuspendInvokeCoroutine(UiActionLambda uiActionLambda, Continuation continuation) {
        super(2, continuation);
        this.action = uiActionLambda;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendInvokeCoroutine(this.action, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvokeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when resumed with a failed Result, so the action runs only on a
        // normal start. The body has no suspension point and so returns Unit directly.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
