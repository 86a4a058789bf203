/*
 * Wraps a Function0 so it can be passed as a callback that returns Unit. Every branch of invoke,
 * the default included, calls runAction. ConfirmationDialogLambda creates instances with kinds 0
 * and 2.
 */
package app.pelvivan.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackLambda implements Function0 {
    public final Function0 $action;
    public final int kind;

    public UnitCallbackLambda(Function0 fragmentActionLambda, int i) {
        this.kind = i;
        this.$action = fragmentActionLambda;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            case 2:
                runAction();
                return Unit.INSTANCE;
            case 3:
                runAction();
                return Unit.INSTANCE;
            case 4:
                runAction();
                return Unit.INSTANCE;
            case 5:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }

    /**
     * Whatever $action returns is dropped, and any exception it throws propagates to invoke's
     * caller.
     */
    private final void runAction() {
        this.$action.invoke();
    }
}
