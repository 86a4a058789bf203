/*
 * Packages a call to JaldeLioViewModel.loadAssignments as a two-argument suspend lambda. invoke
 * makes a fresh instance bound to the given continuation via create, runs the body immediately and
 * returns Unit once the load call returns.
 */
package app.compose.screens;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.jaldelio.viewmodel.JaldeLioViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JaldeLioViewModel repository;

    public ResetStateCoroutine(JaldeLioViewModel jaldeLioViewModel, Continuation continuation) {
        // Arity 2 matches Function2's scope and continuation arguments.
        super(2, continuation);
        this.repository = jaldeLioViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance, but every instance shares the same view model
        // reference.
        return new ResetStateCoroutine(this.repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ResetStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Resuming with a failed Result rethrows here, before loadAssignments is reached.
        ResultKt.throwOnFailure(result);
        this.repository.loadAssignments();
        return Unit.INSTANCE;
    }
}
