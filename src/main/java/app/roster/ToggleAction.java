/*
 * A zero-argument callback that flips a Boolean MutableState on each call, except for kind 13,
 * which always sets it to false.
 */
package app.roster;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final int    kind;
    public final MutableState target;

    public ToggleAction(MutableState target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: case 1: case 2: case 3: case 4:
            case 5: case 6: case 7: case 8: case 9:
            case 10: case 11: case 12:
            case 14: case 15: case 16: case 17: case 18:
            case 19: case 20: case 21: case 22: case 23:
            case 24: case 25: case 26: case 27: case 28:
            // Every kind but 13 lands here, including values outside the listed cases; for
            // example, kind 99 flips true to false.
            default:
                MutableState s = target;
                // Unboxing throws NullPointerException if target holds null.
                s.setValue(!(Boolean) s.getValue());
                return Unit.INSTANCE;
            case 13:
                // special: always assign false
                target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
