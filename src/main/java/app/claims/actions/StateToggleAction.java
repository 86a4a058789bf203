/*
 * Zero-argument callback that changes one Compose MutableState in the way chosen by mode. Mode 0
 * adds one to an integer value, mode 10 clears the value to null, and every other mode, labelled
 * or not, negates a Boolean value. Each call reads the current value and writes a new one, so
 * repeated calls keep counting or flipping. The held value must fit the mode: a non-Number in mode
 * 0, or a null or non-Boolean in a toggle mode, throws when invoked.
 */
package app.claims.actions;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final MutableState state;
    /**
     * Fixed at construction, so each instance performs one kind of change for its whole life.
     */
    public final int mode;

    public StateToggleAction(MutableState state, int _t) {
        // Mode is copied from _t as given; values outside 0 to 28 are not rejected and fall to the
        // default toggle.
        this.mode = _t;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The default label sits mid-switch, but Java still matches every case label first, so
        // default runs only for modes with no case, such as -1 or 29.
        switch (this.mode) {
            // ── Increment mode ────────────────────────────────────────────
            case 0: {
                // getValue() → read current Int
                // setValue(value + 1) → increment
                MutableState mutableState = this.state;
                // Any Number is accepted on read but an Integer is always written back, so a Long
                // 5 becomes Integer 6.
                int i = ((Number) mutableState.getValue()).intValue();
                // At Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE.
                mutableState.setValue(Integer.valueOf(i + 1));
                // Returning Unit.INSTANCE lets the object serve as a Kotlin () -> Unit.
                return Unit.INSTANCE;
            }

        // ── Null-reset mode ───────────────────────────────────────────
        case 10: {
            // After this reset, an increment or toggle on the same state throws a
            // NullPointerException until a non-null value is set again.
            this.state.setValue(null);
            return Unit.INSTANCE;
        }

        // ── Boolean toggle mode  (! operator) ────────────────────
        // getValue() → read current Boolean
        // setValue(!value) → toggle
        default: {
            MutableState mutableState = this.state;
            // true becomes false and false becomes true; a null value throws a
            // NullPointerException on booleanValue.
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        
        // ── Boolean toggle mode  (! operator) ────────────────────
        // getValue() → read current Boolean
        // setValue(!value) → toggle
        case 1: {
            // Cases 1 to 9 and 11 to 28 run the same negation as default, so choosing among them
            // does not change the result.
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        } 
        
        case 2: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }

        case 3: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 4: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }

        case 5: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }

        case 6: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }

            case 7: {
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }

            case 8: {
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            }
        
        case 9: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }

        // Mode 11 resumes the toggle cases right after the null-reset mode 10.
        case 11: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        } 

        case 12: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }

        case 13: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 14: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        } 

        case 15: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 16: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 17: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 18: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 19: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 20: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 21: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 22: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 23: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }

        case 24: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }

        case 25: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }

        case 26: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        case 27: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        // Mode 28 is the highest labelled case; any higher mode still toggles through default.
        case 28: {
            MutableState mutableState = this.state;
            mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
            return Unit.INSTANCE;
        }
        }
    }
}
