package app.compose.helpers;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Screens called with the composer and the changed mask as the compiled callers do. Each method
 * hands the call to the JVM form of its {@code @Composable}.
 */
public final class ComposeHelpers {

    private ComposeHelpers() {
    }

    /**
     * The timesheets of a date range, {@link DateRangeListKt#DateRangeList}. The callers' mask
     * covers the first ten arguments; the last two go unmarked, so they are compared when read.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void DateRangeList(List timesheets, boolean isLoading, LocalDate startDate, LocalDate endDate, Function1 onPickRange, Function1 onTimesheetsChange, Function1 onTimesheetClick, Function1 onTimesheetLongClick, Function0 onOpen, Function0 onDownload, Function0 onShare, Function1 onReset, Composer composer, int changed) {
        DateRangeListKt.DateRangeList(timesheets, isLoading, startDate, endDate, onPickRange, onTimesheetsChange, onTimesheetClick, onTimesheetLongClick, onOpen, onDownload, onShare, onReset, composer, changed, 0);
    }

    /**
     * The modifier of a section that fills what its column leaves (weight 1): the timesheet form's
     * sections above its divider and bottom bar.
     */
    public static Modifier scopedModifier(ColumnScope scope, Modifier modifier) {
        return scope.weight(modifier, 1.0f, true);
    }

    /**
     * Closes what a compiled layout opened, innermost first: a node where its flag is true, a
     * replaceable group where it is false.
     */
    public static void endGroups(Composer composer, boolean first, boolean second, boolean third) {
        for (boolean isNode : new boolean[]{first, second, third}) {
            if (isNode) {
                composer.endNode();
            } else {
                composer.endReplaceableGroup();
            }
        }
    }
}
