/*
 * Adapts a Function0 so that invoking it runs the wrapped action once, throws away whatever the
 * action returned, and returns Unit. The int passed to the constructor is kept in the public
 * variant field and selects a switch branch. Any exception thrown by the action passes straight
 * out of invoke.
 */
package app.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {
    public final int variant;
    /**
     * The wrapped callback is not null-checked at construction, so a null action only fails, with
     * NullPointerException, when invoke runs.
     */
    public final Function0 action;

    public ActionRunner(int i, Function0 function0) {
        this.variant = i;
        this.action = function0;
    }

    // Every variant runs the wrapped action the same way.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
