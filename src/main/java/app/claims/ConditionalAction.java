/*
 * Runs an optional action and then the view model's approveOrReject; both kinds behave the same.
 */
package app.claims;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final ManagerClaimsViewModel target;
    public final MutableState state;

    public ConditionalAction(Function0 function0, ManagerClaimsViewModel claimsViewModel, MutableState composerState, int k) {
        this.kind = k;
        this.action = function0;
        this.target = claimsViewModel;
        this.state = composerState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                // The state must hold a non-null Boolean because the cast unboxes it. When it is
                // false the action is skipped, but approveOrReject still runs.
                if ((Boolean) this.state.getValue()) {
                    this.action.invoke();
                }
                this.target.approveOrReject();
                return Unit.INSTANCE;
            default:
                if ((Boolean) this.state.getValue()) {
                    this.action.invoke();
                }
                this.target.approveOrReject();
                return Unit.INSTANCE;
        }
    }
}
