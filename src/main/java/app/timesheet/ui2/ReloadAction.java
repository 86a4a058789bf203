/*
 * A no-argument callback that asks the PelviVanViewModel to refresh. Mode 0 and the default branch
 * both call only refresh, so mode never changes the outcome.
 */
package app.timesheet.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0 {
    public final int mode;
    public final PelviVanViewModel owner;

    public ReloadAction(PelviVanViewModel pelviVanViewModel, int mode) {
        this.mode = mode;
        this.owner = pelviVanViewModel;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                owner.refresh();
                return Unit.INSTANCE;
            default:
                owner.refresh();
                return Unit.INSTANCE;
        }
    }
}
