package app.timesheet.ui3

import app.navigation3.NavAction
import app.timesheet.ui2.PelviVanViewModel
import com.lordazo.features.core.domain.model.Timesheet

class TimesheetSelectHandler(
    private val viewModel: PelviVanViewModel,
    private val onComplete: NavAction,
    private val kind: Int,
) : (Timesheet) -> Unit {
    override fun invoke(value: Timesheet) {
        // Every kind, 0 or otherwise, stores the timesheet as the selected one and then runs
        // onComplete.
        when (kind) {
            0 -> {
                viewModel.onTimesheetSelected(value)
                onComplete()
            }
            else -> {
                viewModel.onTimesheetSelected(value)
                onComplete()
            }
        }
    }
}
