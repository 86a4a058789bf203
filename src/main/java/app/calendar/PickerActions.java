/*
 * Repeats a ShiftToggleButton call with a saved modifier, three flags and a click callback. Each
 * invoke passes along the Composer it receives, plus the saved change flags with their lowest bit
 * set.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import app.ui3.ComposeHelpers;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PickerActions implements Function2 {
    public final boolean $enabled;
    public final boolean $primary;
    public final Function0 $onClick;
    public final boolean $isUpcoming;
    public final int $$changed;
    public final Modifier $modifier;

    /**
     * The flags arrive as enabled, isUpcoming, primary and are forwarded to ShiftToggleButton in
     * that same order; reordering either side changes which flag the button reads.
     */
    public PickerActions(Modifier modifier, boolean enabled, boolean isUpcoming, boolean primary, Function0 onClick, int $$changed) {
        $modifier = modifier;
        $enabled = enabled;
        $isUpcoming = isUpcoming;
        $primary = primary;
        $onClick = onClick;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        boolean enabled = this.$enabled;
        boolean isUpcoming = this.$isUpcoming;
        boolean primary = this.$primary;
        Function0 onClick = this.$onClick;
        // onClick is handed to the button, not invoked here.
        ComposeHelpers.ShiftToggleButton(modifier, enabled, isUpcoming, primary, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
