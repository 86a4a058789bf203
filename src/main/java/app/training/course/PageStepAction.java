/*
 * A callback that asks for the page next to the current one: variant 0 requests the previous page,
 * and any other value requests the next.
 */
package app.training.course;

import androidx.compose.runtime.MutableIntState;

import app.leave.DispatchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageStepAction implements Function0<Unit> {
    public final int variant;
    public final DispatchLambda onPageChange;
    /**
     * Only read here; the new page goes out through onPageChange, and this class never writes the
     * state itself.
     */
    public final MutableIntState pageState;

    public PageStepAction(DispatchLambda dispatchLambda, MutableIntState mutableIntState, int i) {
        this.variant = i;
        this.onPageChange = dispatchLambda;
        this.pageState = mutableIntState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                // No clamping is applied: page 3 sends 2, and page 0 sends -1.
                Integer previousPage = this.pageState.getIntValue() - 1;
                this.onPageChange.invoke(previousPage);
                return Unit.INSTANCE;
            }
            default: {
                // Page 3 sends 4, with no upper bound checked.
                Integer nextPage = this.pageState.getIntValue() + 1;
                this.onPageChange.invoke(nextPage);
                return Unit.INSTANCE;
            }
        }
    }
}
