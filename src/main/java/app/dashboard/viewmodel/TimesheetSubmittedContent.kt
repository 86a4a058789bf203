package app.dashboard.viewmodel

import androidx.compose.runtime.Composer as GroupComposer
import app.navigation3.NavigationActions as PopBackAction
import app.staff.sections.ShiftState
import app.staff.ui.StaffTimesheetEditViewModel
import app.ui.callbacks.ClickActionHandler
import app.util2.CommonHelpers as AppHelpers
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator as ScreenContextNav

/**
 * The timesheet form's new timesheets, once sent (the result slot of ScreenComposable's first
 * request block): ScreenLambda's kind 5 moved out (ScreenLambda merges it with screens whose pieces
 * are still missing). While they are sent the loading dialog shows; once they came back the toast
 * says so, the request's state is cleared, the form goes back and the list reloads.
 */
class TimesheetSubmittedContent(
    @JvmField val canInsertPostColumnField: Any?,
    @JvmField val wantUpdate: Any?,
    @JvmField val poolId: Any?,
    @JvmField val needsRecovery: Any?,
    @JvmField val shouldUpdate: Any?,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?) {
        val visible = o1 as Boolean
        val message = o2 as List<*>?
        val composer = o3 as GroupComposer
        (o4 as Number).toInt()
        if (visible) {
            (canInsertPostColumnField as ScreenContextNav).show()
        }
        if (message != null) {
            (wantUpdate as ClickActionHandler).invoke(
                String.format(
                    AppHelpers.stringResource(composer, 2131953148),
                    AppHelpers.stringResource(composer, 2131953143),
                )
            )
            (poolId as StaffTimesheetEditViewModel)._updateUiState.value = UIState<Any?>()
            (needsRecovery as PopBackAction).invoke()
            (shouldUpdate as ShiftState).invoke()
        }
        Unit
    }
}
