package app.timesheet.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function1;

/**
 * Calls the timesheet screens' composables in their JVM form for TimesheetUi (Kotlin), whose
 * compiled-form callers hold a composer: Kotlin can't pass one to a {@code @Composable}, Java can.
 */
public final class TimesheetUiCalls {
    private TimesheetUiCalls() {
    }

    /** SelectableCheckbox: size in dp, the border colour as a packed colour, the others boxed. */
    public static void SelectableCheckbox(Modifier modifier, float size, boolean checked, boolean enabled, long borderColor, Color activeColor, Color inactiveColor, Function1 onCheckedChanged, Composer composer, int changed, int defaults) {
        SelectableCheckboxKt.SelectableCheckbox(modifier, size, checked, enabled, borderColor, activeColor, inactiveColor, onCheckedChanged, composer, changed, defaults);
    }

    /** LoadingPlaceholder: a modifier of null takes the default (its default bit set). */
    public static void LoadingPlaceholder(Modifier modifier, Composer composer, int changed) {
        LoadingPlaceholderKt.LoadingPlaceholder(modifier, composer, changed, modifier == null ? 1 : 0);
    }
}
