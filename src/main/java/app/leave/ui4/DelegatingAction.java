/*
 * Wraps a no-argument action so it can be handed on as a Function0 that carries an extra int tag.
 * Invoking it runs the wrapped action once and returns Unit. The tag has no effect on the result,
 * because cases 0 through 28 and the default branch all make the same call.
 */
package app.leave.ui4;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0<Unit> {
    /**
     * Any int is accepted, since values outside 0 to 28 fall into the default branch, which
     * behaves the same as the numbered cases.
     */
    public final int variant;
    /**
     * The wrapped action, stored as given; there is no null check, so a null here makes every
     * invoke throw NullPointerException.
     */
    public final Function0<Unit> val$action;

    /**
     * The tag comes first and the action second, the reverse of the field order above.
     */
    public DelegatingAction(int i, Function0<Unit> function0) {
        this.variant = i;
        this.val$action = function0;
    }

    // Every variant simply forwards to the wrapped action.
    @Override
    public Unit invoke() {
        // Because every branch is identical, adding, removing or renumbering cases leaves behavior
        // unchanged. Anything thrown by the wrapped action propagates to the caller before Unit is
        // returned.
        switch (this.variant) {
            case 0:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 13:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 14:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 15:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 16:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 17:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 22:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 23:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 27:
                this.val$action.invoke();
                return Unit.INSTANCE;
            case 28:
                this.val$action.invoke();
                return Unit.INSTANCE;
            // Values above 28 and all negative values land here and still run the wrapped action
            // exactly once.
            default:
                this.val$action.invoke();
                return Unit.INSTANCE;
        }
    }
}
