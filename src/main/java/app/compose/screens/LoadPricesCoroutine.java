/*
 * Packages a FormNavigator call as a two-argument suspend lambda. invoke builds a new instance for
 * the supplied continuation through create and runs its body at once, so the dismiss happens
 * inside that invoke call.
 */
package app.compose.screens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import forms.FormNavigator;

/**
 * Coroutine body that calls service.dismiss() once and returns Unit. It never returns
 * COROUTINE_SUSPENDED itself.
 */
public final class LoadPricesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FormNavigator service;

    public LoadPricesCoroutine(FormNavigator formNavigator, Continuation continuation) {
        // Arity 2 matches Function2, the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.service = formNavigator;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadPricesCoroutine(this.service, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unit is passed as the resume value, so the failure check below passes on a first run.
        return ((LoadPricesCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failed Result instead of a value.
        ResultKt.throwOnFailure(result);
        this.service.dismiss();
        return Unit.INSTANCE;
    }
}
