/*
 * Zero-argument action that dismisses the held DatePickerDialogState and returns Unit.
 */
package app.ui.screens3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final DatePickerDialogState state;

    public DismissAction(DatePickerDialogState dialogState, int i) {
        this.kind = i;
        this.state = dialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind has no effect here: both branches call dismiss.
        switch (this.kind) {
            case 0:
                this.state.dismiss();
                return Unit.INSTANCE;
            default:
                this.state.dismiss();
                return Unit.INSTANCE;
        }
    }
}
