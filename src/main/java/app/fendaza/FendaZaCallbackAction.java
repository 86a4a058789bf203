/*
 * Maps an integer id to one action of the swap-request screen, so a single class can serve as
 * several no-argument click or refresh handlers.
 */
package app.fendaza;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of the screen's callbacks; id selects which one.
public final class FendaZaCallbackAction implements Function0 {
    public final int id;
    public final SwapRequestsActions actions;

    public FendaZaCallbackAction(SwapRequestsActions swapRequestsActions, int i) {
        this.id = i;
        this.actions = swapRequestsActions;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                this.actions.onApprove.invoke();
                return Unit.INSTANCE;
            case 1:
                this.actions.onReject.invoke();
                return Unit.INSTANCE;
            case 2:
                this.actions.onDismiss.invoke();
                return Unit.INSTANCE;
            case 3:
                this.actions.onBack.invoke();
                return Unit.INSTANCE;
            // Unlike the other ids, 4 calls a method on the actions object rather than invoking
            // one of its stored callbacks.
            case 4:
                this.actions.reloadAll();
                return Unit.INSTANCE;
            case 5:
                this.actions.onBack.invoke();
                return Unit.INSTANCE;
            // Any id outside 0 to 5, negative ones included, lands here; the page callback
            // receives 0 before refreshSwapRequests runs, so the refresh starts with the page
            // already reset.
            default:
                FendaZaRequestsViewModel fendaZaViewModel = this.actions.viewModel;
                fendaZaViewModel.getOnPageChanged().invoke(0);
                fendaZaViewModel.refreshSwapRequests();
                return Unit.INSTANCE;
        }
    }
}
