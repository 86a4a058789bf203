/*
 * Implements a one-argument Kotlin function that writes its argument into a captured
 * MutableIntState and returns Unit. The switch has 30 branches, kinds 0 to 28 plus the default,
 * and each does the same write. The kind therefore never changes the outcome; it is stored and
 * switched on, nothing more.
 */
package app.ui.callbacks;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntStateSetter implements Function1 {
    /**
     * The single target state. Each call overwrites its value rather than adding to it.
     */
    public final MutableIntState $state;
    /**
     * Read only by the switch in invoke, and it has no effect on what gets written.
     */
    public final int kind;

    /**
     * Arguments come as state first and kind second, and neither is validated.
     */
    public IntStateSetter(MutableIntState intStateHolder, int i2) {
        this.kind = i2;
        this.$state = intStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // All branches below are identical, so any int kind, inside or outside 0 to 28, gives the
        // same result.
        switch (kind) {
            case 0:
                // The argument must be an Integer. A null throws NullPointerException on unboxing,
                // and a Long or other Number throws ClassCastException. For example, Integer 7
                // stores 7 while 7L fails.
                this.$state.setIntValue((Integer) obj);
                // Returns Unit so the object can serve as a Kotlin lambda that yields nothing.
                return Unit.INSTANCE;
            case 1:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 2:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 3:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 4:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 5:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 6:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 7:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 8:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 9:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 10:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 11:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 12:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 13:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 14:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 15:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 16:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 17:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 18:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 19:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 20:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 21:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 22:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 23:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 24:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 25:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 26:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 27:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            case 28:
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            default:
                // Reached for kinds outside 0 to 28, including negative ones, and does the same
                // write as every case above.
                this.$state.setIntValue((Integer) obj);
                return Unit.INSTANCE;
        }
    }
}
