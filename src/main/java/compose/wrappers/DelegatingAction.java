package compose.wrappers;

import app.candidate.menu.MenuActionLambda;
import app.navigation.routes.NavigationAction;

import w.VoucherScreenCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    // selects which callback of the holder is run
    public final int index;
    public final VoucherScreenCallbacks owner;

    public DelegatingAction(VoucherScreenCallbacks holder, int i) {
        this.index = i;
        this.owner = holder;
    }

    @Override
    public final Object invoke() {
        // Index 0 runs the holder's onBack as a NavigationAction. Every other index, negatives
        // included, runs onCandidateMenu as a MenuActionLambda.
        switch (this.index) {
            case 0:
                ((NavigationAction) this.owner.onBack).invoke();
                return Unit.INSTANCE;
            default:
                ((MenuActionLambda) this.owner.onCandidateMenu).invoke();
                return Unit.INSTANCE;
        }
    }
}
