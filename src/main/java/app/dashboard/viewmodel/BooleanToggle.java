/*
 * Flips a Compose MutableState that holds a Boolean each time it is invoked, for use as a
 * no-argument callback. The variant is fixed at construction and only picks a branch. Every branch
 * except 20 does the same read, negate and write on the one state it holds, so two instances
 * sharing a state toggle the same value. Each call returns Unit.INSTANCE.
 */
package app.dashboard.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements raw Function0, so invoke() is seen as returning Object and Kotlin callers can treat
 * the instance as a () -> Unit lambda.
 */
public final class BooleanToggle implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int variant;
    /**
     * The state that invoke reads and writes. For every variant but 20 it must hold a non-null
     * Boolean, because the cast result is unboxed with booleanValue().
     */
    public final MutableState state;

    /**
     * Stores the state and variant as given without looking at the state's current value, so a
     * wrong type only surfaces when invoke runs.
     */
    public BooleanToggle(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Each toggling branch reads the value, negates it and writes it back, so true becomes
        // false and false becomes true. Because setValue goes through snapshot state, composables
        // that read this state are scheduled to recompose.
        switch (this.variant) {
            case 0:
                // A null value makes booleanValue() throw NullPointerException, and a non-Boolean
                // value makes the cast throw ClassCastException. In both cases setValue is never
                // reached and the state keeps its old value.
                MutableState mutableState = this.state;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                // Returns Unit.INSTANCE because Function0 must return an Object, and callers of a
                // Kotlin () -> Unit ignore it.
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(!((Boolean) mutableState2.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(!((Boolean) mutableState3.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 3:
                MutableState mutableState4 = this.state;
                mutableState4.setValue(!((Boolean) mutableState4.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState5 = this.state;
                mutableState5.setValue(!((Boolean) mutableState5.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState6 = this.state;
                mutableState6.setValue(!((Boolean) mutableState6.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 6:
                MutableState mutableState7 = this.state;
                mutableState7.setValue(!((Boolean) mutableState7.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 7:
                MutableState mutableState8 = this.state;
                mutableState8.setValue(!((Boolean) mutableState8.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 8:
                MutableState mutableState9 = this.state;
                mutableState9.setValue(!((Boolean) mutableState9.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 9:
                MutableState mutableState10 = this.state;
                mutableState10.setValue(!((Boolean) mutableState10.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 10:
                MutableState mutableState11 = this.state;
                mutableState11.setValue(!((Boolean) mutableState11.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 11:
                MutableState mutableState12 = this.state;
                mutableState12.setValue(!((Boolean) mutableState12.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 12:
                MutableState mutableState13 = this.state;
                mutableState13.setValue(!((Boolean) mutableState13.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 13:
                MutableState mutableState14 = this.state;
                mutableState14.setValue(!((Boolean) mutableState14.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 14:
                MutableState mutableState15 = this.state;
                mutableState15.setValue(!((Boolean) mutableState15.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 15:
                MutableState mutableState16 = this.state;
                mutableState16.setValue(!((Boolean) mutableState16.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 16:
                MutableState mutableState17 = this.state;
                mutableState17.setValue(!((Boolean) mutableState17.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 17:
                MutableState mutableState18 = this.state;
                mutableState18.setValue(!((Boolean) mutableState18.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 18:
                MutableState mutableState19 = this.state;
                mutableState19.setValue(!((Boolean) mutableState19.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 19:
                MutableState mutableState20 = this.state;
                mutableState20.setValue(!((Boolean) mutableState20.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 20:
                // Writes null instead of a negated Boolean, so the value no longer reads as true
                // or false. Any toggling branch invoked on the same state afterwards throws
                // NullPointerException at booleanValue().
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 21:
                // Branches 21 to 28 go back to the plain toggle after the clearing branch at 20.
                MutableState mutableState21 = this.state;
                mutableState21.setValue(!((Boolean) mutableState21.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 22:
                MutableState mutableState22 = this.state;
                mutableState22.setValue(!((Boolean) mutableState22.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 23:
                MutableState mutableState23 = this.state;
                mutableState23.setValue(!((Boolean) mutableState23.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 24:
                MutableState mutableState24 = this.state;
                mutableState24.setValue(!((Boolean) mutableState24.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 25:
                MutableState mutableState25 = this.state;
                mutableState25.setValue(!((Boolean) mutableState25.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 26:
                MutableState mutableState26 = this.state;
                mutableState26.setValue(!((Boolean) mutableState26.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 27:
                MutableState mutableState27 = this.state;
                mutableState27.setValue(!((Boolean) mutableState27.getValue()).booleanValue());
                return Unit.INSTANCE;
            case 28:
                MutableState mutableState28 = this.state;
                mutableState28.setValue(!((Boolean) mutableState28.getValue()).booleanValue());
                return Unit.INSTANCE;
            default:
                // Covers variant 29 and any value not listed above, with the same inversion.
                MutableState mutableState29 = this.state;
                mutableState29.setValue(!((Boolean) mutableState29.getValue()).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
