/*
 * Wraps StaffViewModel.reload() as a no-argument callback; each invoke triggers one reload and
 * returns Unit.
 */
package app.screens;

import app.clockin.actions.StaffViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0 {
    public final int variant;
    public final StaffViewModel viewModel;

    public ReloadAction(StaffViewModel staffViewModel, int i) {
        this.variant = i;
        this.viewModel = staffViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both variant values make the same reload call, so the variant number does not change
        // what happens.
        switch (this.variant) {
            case 0:
                this.viewModel.reload();
                return Unit.INSTANCE;
            default:
                this.viewModel.reload();
                return Unit.INSTANCE;
        }
    }
}
