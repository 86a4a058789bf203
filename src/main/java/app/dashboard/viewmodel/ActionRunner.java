/*
 * Runs one of six actions on a shared ClaimState, picked by the variant fixed at construction.
 * Every branch returns Unit.INSTANCE, so the object can serve as a no-argument Kotlin callback.
 */
package app.dashboard.viewmodel;

import callbacks.ActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int variant;
    public final ClaimState state;

    public ActionRunner(ClaimState claimState, int variant) {
        this.variant = variant;
        this.state = claimState;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 3 and 4 cast an action field to ActionCallback, and 1 casts callback to
        // Function0. Variant 2 calls update(true), and any other value, negatives included, calls
        // refresh().
        switch (this.variant) {
            case 0:
                ((ActionCallback) this.state.primaryAction).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.state.callback).invoke();
                return Unit.INSTANCE;
            case 2:
                this.state.update(true);
                return Unit.INSTANCE;
            case 3:
                ((ActionCallback) this.state.secondaryAction).invoke();
                return Unit.INSTANCE;
            case 4:
                ((ActionCallback) this.state.tertiaryAction).invoke();
                return Unit.INSTANCE;
            default:
                this.state.refresh();
                return Unit.INSTANCE;
        }
    }
}
