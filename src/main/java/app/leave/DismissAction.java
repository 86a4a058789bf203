/*
 * Runs an optional callback and then dismisses a LeaveManagerViewModel. The callback fires only
 * while shouldInvoke holds true, and dismiss follows every time.
 */
package app.leave;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final LeaveManagerViewModel viewModel;
    /**
     * Read when invoke runs rather than at construction, so later writes to it decide whether
     * action runs.
     */
    public final MutableState shouldInvoke;

    public DismissAction(Function0 action, LeaveManagerViewModel viewModel, MutableState shouldInvoke, int kind) {
        this.kind = kind;
        this.action = action;
        this.viewModel = viewModel;
        this.shouldInvoke = shouldInvoke;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Every kind takes this path. A null shouldInvoke value throws on unboxing, and an
                // exception from action stops dismiss from running.
                if ((Boolean) this.shouldInvoke.getValue()) {
                    this.action.invoke();
                }
                this.viewModel.dismiss();
                return Unit.INSTANCE;
            default:
                if ((Boolean) this.shouldInvoke.getValue()) {
                    this.action.invoke();
                }
                this.viewModel.dismiss();
                return Unit.INSTANCE;
        }
    }
}
