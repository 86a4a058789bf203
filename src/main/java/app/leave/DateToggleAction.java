/*
 * Turns one Compose MutableState and an integer kind into a no-argument action that updates that
 * state when invoked. Most kinds flip a Boolean held in the state. Kinds 11 and 12 move a
 * LocalDate back or forward one month, and kinds 14 and 15 move it back or forward one year. Kind
 * 23 writes ExchangeRateSource.SELF_DEFINED. The kind chosen at construction must match the value
 * type stored in the state, because each branch casts what it reads.
 */
package app.leave;

import androidx.compose.runtime.MutableState;

import app.types.ExchangeRateSource;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both fields are fixed at construction, so an instance always performs the same update on the
 * same state.
 */
public final class DateToggleAction implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 to 28 are listed, and any other value falls to the
     * default branch, which also flips a Boolean.
     */
    public final int kind;
    /**
     * The state that invoke reads and writes. It must hold a Boolean for the toggle kinds and a
     * LocalDate for kinds 11, 12, 14 and 15, and it must accept an ExchangeRateSource for kind 23.
     */
    public final MutableState state;

    public DateToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Performs one read-modify-write on the state and returns Unit, so the object fits Kotlin's
     * Function0 signature.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    MutableState state = this.state;
                    // Reads the current value and writes its negation. A null value throws on
                    // unboxing and a non-Boolean value throws ClassCastException; in both cases
                    // the state is left unchanged.
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    MutableState state = this.state;
                    // LocalDate clamps to the end of a shorter month, so day 31 moved back one
                    // month into a 30-day month becomes day 30. Going back from January rolls the
                    // year down.
                    state.setValue(((LocalDate) state.getValue()).minusMonths(1L));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    MutableState state = this.state;
                    // The same clamping applies going forward: day 31 moved one month into a
                    // 28-day February becomes day 28. December moves into January of the next
                    // year.
                    state.setValue(((LocalDate) state.getValue()).plusMonths(1L));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    MutableState state = this.state;
                    // A leap day moved back one year becomes day 28 of February, because the
                    // earlier year has no day 29.
                    state.setValue(((LocalDate) state.getValue()).minusYears(1L));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    MutableState state = this.state;
                    // Forward one year, a leap day becomes day 28 of February, because the
                    // following year is never a leap year.
                    state.setValue(((LocalDate) state.getValue()).plusYears(1L));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 23:
                // Overwrites the state without reading it, so repeated invocations leave the same
                // value and no cast of an old value can fail.
                this.state.setValue(ExchangeRateSource.SELF_DEFINED);
                return Unit.INSTANCE;
            case 24:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 25:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 27:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            case 28:
                {
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached by every kind above 28 or below 0, and performs the same Boolean
                    // flip as the toggle kinds.
                    MutableState state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return Unit.INSTANCE;
                }
        }
    }
}
