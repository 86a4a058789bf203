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
        // Both branches behave the same: the timesheet becomes the pending start date, then
        // onComplete runs.
        when (kind) {
            0 -> {
                viewModel.onPendingStartDateChanged(value)
                onComplete()
            }
            else -> {
                viewModel.onPendingStartDateChanged(value)
                onComplete()
            }
        }
    }
}
