/*
 * When invoked, reads the current value of a MutableState and passes a value derived from it to a
 * one-argument callback; kind chooses how that value is derived.
 */
package app.calendar;

import androidx.compose.runtime.MutableState;

import java.time.LocalDate;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickerClickAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 for a date, 1 for minus one, 2 for plus one, 3 for trimmed
     * text. Any other number takes the default numeric branch.
     */
    public final int kind;
    public final Function1 callback;
    public final MutableState state;

    public PickerClickAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The state is read when invoke runs, not at construction, so the callback sees
                // the latest value. A value of a different type makes the cast throw.
                LocalDate date = (LocalDate) this.state.getValue();
                Function1 onDate = this.callback;
                onDate.invoke(date);
                return Unit.INSTANCE;
            case 1:
                // With a state of 5 the callback gets 4. Integer.MIN_VALUE wraps to
                // Integer.MAX_VALUE, because int arithmetic overflows without an error.
                Integer previous = Integer.valueOf(((Integer) this.state.getValue()).intValue() - 1);
                Function1 onPrevious = this.callback;
                onPrevious.invoke(previous);
                return Unit.INSTANCE;
            case 2:
                // With a state of 5 the callback gets 6. Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                Integer next = Integer.valueOf(((Integer) this.state.getValue()).intValue() + 1);
                Function1 onNext = this.callback;
                onNext.invoke(next);
                return Unit.INSTANCE;
            case 3:
                // Strips leading and trailing whitespace, so "  abc " becomes "abc" and a blank
                // string becomes empty.
                String trimmed = kotlin.text.StringsKt.trim((CharSequence) this.state.getValue()).toString();
                Function1 onText = this.callback;
                onText.invoke(trimmed);
                return Unit.INSTANCE;
            default:
                // Accepts any Number; intValue truncates toward zero, so a state of 3.7f yields 3.
                Integer value = Integer.valueOf(((Number) this.state.getValue()).intValue());
                Function1 onValue = this.callback;
                onValue.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
