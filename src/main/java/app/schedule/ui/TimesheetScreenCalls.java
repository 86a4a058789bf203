package app.schedule.ui;

import androidx.compose.runtime.Composer;

import app.staff.ui.StaffTimesheetEditViewModel;

import com.lordazo.features.core.domain.model.UIState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The form body, {@link TimesheetScreenKt#TimesheetScreen}, in its JVM form (its parameters, the
 * composer and the changed mask), for the frame's compiled Kotlin callers that hold a composer:
 * Kotlin can't pass one to a {@code @Composable}, Java can.
 */
public final class TimesheetScreenCalls {

    private TimesheetScreenCalls() {
    }

    public static void TimesheetScreen(StaffTimesheetEditViewModel timesheetVM, boolean isImageUpdate, boolean isAddPanel, boolean isEditPanel,
            UIState costCentersData, UIState assignmentsData, ContentLambdaFactory lambdaRepository, Function0 toggleTimeEditDialog,
            Function0 toggleBreakEditDialog, Function1 updateTimePickerCaller, Composer composer, int changed) {
        TimesheetScreenKt.TimesheetScreen(timesheetVM, isImageUpdate, isAddPanel, isEditPanel, costCentersData, assignmentsData,
                lambdaRepository, toggleTimeEditDialog, toggleBreakEditDialog, updateTimePickerCaller, composer, changed);
    }
}
