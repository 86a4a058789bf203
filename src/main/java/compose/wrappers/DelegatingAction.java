package compose.wrappers;

import app.candidate.menu.MenuActionLambda;
import app.navigation.routes.NavigationAction;

import w.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    // selects which callback of the holder is run
    public final int index;
    public final h0_2 owner;

    public DelegatingAction(h0_2 holder, int i) {
        this.index = i;
        this.owner = holder;
    }

    @Override
    public final Object invoke() {
        // Index 0 runs the holder's d as a NavigationAction. Every other index, negatives
        // included, runs c as a MenuActionLambda.
        switch (this.index) {
            case 0:
                ((NavigationAction) this.owner.d).invoke();
                return Unit.INSTANCE;
            default:
                ((MenuActionLambda) this.owner.c).invoke();
                return Unit.INSTANCE;
        }
    }
}
