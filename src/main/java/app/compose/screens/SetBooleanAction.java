/*
 * A no-argument callback that passes a fixed Boolean to its dispatcher: false when kind is 0 and
 * true for every other kind.
 */
package app.compose.screens;

import app.actions.LambdaDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetBooleanAction implements Function0 {
    public final int kind;
    public final LambdaDispatcher callback;

    /**
     * A value of 1 is not needed to send true; any nonzero kind, such as 2 or -1, sends TRUE.
     */
    public SetBooleanAction(LambdaDispatcher onValueChange, int kind) {
        this.kind = kind;
        this.callback = onValueChange;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0: {
                LambdaDispatcher onValueChange = this.callback;
                Boolean FALSE = Boolean.FALSE;
                onValueChange.invoke(FALSE);
                return Unit.INSTANCE;
            }
            default: {
                LambdaDispatcher onValueChange = this.callback;
                Boolean TRUE = Boolean.TRUE;
                onValueChange.invoke(TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
