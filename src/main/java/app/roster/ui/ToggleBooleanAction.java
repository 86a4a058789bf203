/*
 * Flips the Boolean held in the captured MutableState on each invoke, so two calls in a row
 * restore the original value.
 */
package app.roster.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleBooleanAction implements Function0 {
    /**
     * Only selects a switch branch; each branch performs the same flip, so the value has no effect
     * on the result.
     */
    public final int kind;
    public final MutableState state;

    public ToggleBooleanAction(MutableState state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        MutableState state;
        switch (kind) {
            case 0:
                state = this.state;
                // XOR with true inverts the unboxed value: true becomes false and false becomes
                // true. The state must hold a non-null Boolean, since null fails on unboxing and
                // any other type fails the cast.
                state.setValue(true ^ (Boolean) state.getValue());
                return Unit.INSTANCE;
            case 1:
                state = this.state;
                state.setValue(true ^ (Boolean) state.getValue());
                return Unit.INSTANCE;
            case 2:
                state = this.state;
                state.setValue(true ^ (Boolean) state.getValue());
                return Unit.INSTANCE;
            case 3:
                state = this.state;
                state.setValue(true ^ (Boolean) state.getValue());
                return Unit.INSTANCE;
            case 4:
                state = this.state;
                state.setValue(true ^ (Boolean) state.getValue());
                return Unit.INSTANCE;
            case 5:
                state = this.state;
                state.setValue(true ^ (Boolean) state.getValue());
                return Unit.INSTANCE;
            default:
                state = this.state;
                state.setValue(true ^ (Boolean) state.getValue());
                return Unit.INSTANCE;
        }
    }
}
