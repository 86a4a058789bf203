/*
 * No-argument callback that runs a function stored in a DataHolder. Kind 0 runs the primary slot
 * as NavigationActions; any other kind runs the tertiary slot as Function0.
 */
package app.ui.actions;


import app.navigation3.NavigationActions;

import app.runtime.DataHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker implements Function0 {
    public final int kind;
    public final DataHolder holder;

    public CallbackInvoker(DataHolder dataHolder, int i) {
        this.kind = i;
        this.holder = dataHolder;
    }

    @Override
    public final Object invoke() {
        // A slot holding some other type throws ClassCastException when invoked.
        switch (this.kind) {
            case 0:
                ((NavigationActions) this.holder.primary).invoke();
                return Unit.INSTANCE;
            default:
                ((Function0) this.holder.tertiary).invoke();
                return Unit.INSTANCE;
        }
    }
}
