package app.timesheet.ui3

import app.navigation3.NavAction
import app.timesheet.ui2.PelviVanViewModel
import com.lordazo.features.core.domain.model.Timesheet

class TimesheetActionHandler(
    private val viewModel: PelviVanViewModel,
    private val onComplete: NavAction,
    private val kind: Int,
) : (Timesheet) -> Unit {
    override fun invoke(value: Timesheet) {
        // Both branches behave the same: the timesheet becomes the selected one, then onComplete
        // runs.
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
