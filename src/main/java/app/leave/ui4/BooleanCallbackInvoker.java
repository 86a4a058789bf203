/*
 * Adapts a one-argument boolean callback into a no-argument action whose argument is fixed at
 * construction: variant 0 passes true and every other variant passes false.
 */
package app.leave.ui4;

import app.ui.callbacks.NavGraphLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanCallbackInvoker implements Function0<Unit> {
    public final NavGraphLambda $checker;
    /**
     * Only zero maps to true; any other value maps to false.
     */
    public final int variant;

    public BooleanCallbackInvoker(NavGraphLambda navGraphLambda, int i) {
        this.variant = i;
        this.$checker = navGraphLambda;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                this.$checker.invoke(true);
                return Unit.INSTANCE;
            default:
                this.$checker.invoke(false);
                return Unit.INSTANCE;
        }
    }
}
