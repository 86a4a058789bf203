/*
 * Runs a one-shot step, not a loop: each launch checks the snapshot once and, if more pages
 * remain, advances the view model's page by one and asks it to refresh.
 */
package app.fendaza;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Requests the next page of swap requests when more data can be loaded.
public final class FendaZaLoadMoreCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final FendaZaSnapshot snapshot;
    public final SwapRequestsActions actions;

    public FendaZaLoadMoreCoroutine(FendaZaSnapshot fendaZaSnapshot, SwapRequestsActions swapRequestsActions, Continuation continuation) {
        super(2, continuation);
        this.snapshot = fendaZaSnapshot;
        this.actions = swapRequestsActions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance is made per start, so each run uses the snapshot and actions captured
        // here without sharing resumed state with earlier runs.
        return new FendaZaLoadMoreCoroutine(this.snapshot, this.actions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FendaZaLoadMoreCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure; the body has no suspension points, so it finishes in
        // this single call.
        kotlin.ResultKt.throwOnFailure(obj);
        FendaZaSnapshot fendaZaSnapshot = this.snapshot;
        if (fendaZaSnapshot.getSwapRequestsState().getCanLoadMoreData()) {
            // Example: with the current page at 2 the next page is 3; when canLoadMoreData is
            // false nothing changes.
            int nextPage = fendaZaSnapshot.getCurrentPage() + 1;
            FendaZaRequestsViewModel viewModel = this.actions.viewModel;
            // The page is set before the refresh starts, the same order as the reset path in
            // FendaZaCallbackAction.
            viewModel.getOnPageChanged().invoke(Integer.valueOf(nextPage));
            viewModel.refreshSwapRequests();
        }
        return Unit.INSTANCE;
    }
}
