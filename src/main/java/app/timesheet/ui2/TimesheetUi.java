package app.timesheet.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function1;

/**
 * The timesheet screens' composables under the class name that their compiled-form callers use
 * (README, "How the build works"): each method hands the call on to the composable's JVM form.
 */
public final class TimesheetUi {
    private TimesheetUi() {
    }

    /** SelectableCheckbox: size in dp, the border colour as a packed colour, the others boxed. */
    public static void SelectableCheckbox(Modifier modifier, float size, boolean checked, boolean enabled, long borderColor, Color activeColor, Color inactiveColor, Function1 onCheckedChanged, Composer composer, int changed, int defaults) {
        SelectableCheckboxKt.SelectableCheckbox(modifier, size, checked, enabled, borderColor, activeColor, inactiveColor, onCheckedChanged, composer, changed, defaults);
    }
}
