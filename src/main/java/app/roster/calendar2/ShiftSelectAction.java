/*
 * A no-argument action that stores its captured Shift into the captured MutableState and then runs
 * the captured callback; variant 0 and every other variant take identical steps.
 */
package app.roster.calendar2;

import androidx.compose.runtime.MutableState;

import com.lordazo.features.core.domain.model.Shift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShiftSelectAction implements Function0 {
    public final int $variant;
    public final Shift $delta;
    public final Function0 $editRequestId;
    public final MutableState $index;

    public ShiftSelectAction(Shift shift, Function0 function, MutableState state, int i) {
        this.$variant = i;
        this.$delta = shift;
        this.$editRequestId = function;
        this.$index = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                Shift shift = this.$delta;
                MutableState selectedState = this.$index;
                Function0 onConfirm = this.$editRequestId;
                // The state is written before the callback runs, so anything the callback triggers
                // already reads the new shift.
                selectedState.setValue(shift);
                onConfirm.invoke();
                return Unit.INSTANCE;
            default:
                Shift shift2 = this.$delta;
                MutableState selectedState2 = this.$index;
                Function0 onConfirm2 = this.$editRequestId;
                selectedState2.setValue(shift2);
                onConfirm2.invoke();
                return Unit.INSTANCE;
        }
    }
}
