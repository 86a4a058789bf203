/*
 * Handles a loading flag and a list of processed requests: while loading it signals onLoading, and
 * once loading ends with a non-null list it removes those requests from the snapshot's data and
 * publishes the shorter list. After publishing it notifies onRequestsProcessed, runs the
 * completion action and resets the view model's approval state to a fresh UIState, in that order.
 */
package app.fendaza;

import app.chat.ui.RetryOrSettingsAction;

import com.lordazo.features.core.domain.model.FendaZa;
import com.lordazo.features.core.domain.model.UIState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class FendaZaFilterAction implements Function4 {
    public final SwapRequestsActions actions;
    public final FendaZaSnapshot snapshot;
    public final RetryOrSettingsAction completionAction;

    public FendaZaFilterAction(SwapRequestsActions swapRequestsActions, FendaZaSnapshot fendaZaSnapshot, RetryOrSettingsAction retryOrSettingsAction) {
        this.actions = swapRequestsActions;
        this.snapshot = fendaZaSnapshot;
        this.completionAction = retryOrSettingsAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List processedRequests = (List) obj2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        ((Number) obj4).intValue();
        boolean isLoading = ((Boolean) obj).booleanValue();
        SwapRequestsActions swapRequestsActions = this.actions;
        FendaZaRequestsViewModel viewModel = swapRequestsActions.viewModel;
        // A true flag only triggers onLoading; the filtering below needs both a false flag and a
        // non-null list, so a null list when loading ends changes nothing.
        if (isLoading) {
            swapRequestsActions.onLoading.invoke();
        }
        if (!isLoading && processedRequests != null) {
            List data = (List) this.snapshot.getSwapRequestsState().getData();
            // Missing data falls back to an empty list instead of failing on null.
            Iterable swapRequests = (Iterable) (data == null ? kotlin.collections.CollectionsKt.emptyList() : data);
            ArrayList updatedList = new ArrayList();
            // Keep only the requests whose id is not among the processed ones
            loop0: for (Object element : swapRequests) {
                FendaZa.RequestDetails request = (FendaZa.RequestDetails) element;
                Iterable processed = processedRequests;
                // An empty processed collection skips the inner scan, so every request is kept.
                if (!(processed instanceof Collection) || !((Collection) processed).isEmpty()) {
                    for (FendaZa.RequestDetails it : (Iterable<FendaZa.RequestDetails>) processed) {
                        // Ids match ignoring case: with data ids A1, B2, C3 and processed id b2,
                        // only B2 is dropped and the list published is [A1, C3].
                        if (kotlin.text.StringsKt.equals(it.getId(), request.getId(), true)) {
                            continue loop0;
                        }
                    }
                }
                updatedList.add(element);
            }
            viewModel.onSwapRequestsLoaded.invoke(updatedList);
            swapRequestsActions.onRequestsProcessed.invoke();
            this.completionAction.invoke();
            viewModel.approvalState.setValue(new UIState<>());
        }
        return Unit.INSTANCE;
    }
}
