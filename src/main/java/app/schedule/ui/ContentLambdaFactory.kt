package app.schedule.ui

import app.staff.ui.StaffTimesheetEditViewModel
import com.lordazo.features.core.domain.model.UIState

/**
 * The timesheet form's callbacks: a picked assignment (an index of assignmentsData) becomes the
 * view model's, and the time off in lieu of the new one loads.
 */
class ContentLambdaFactory {
    fun onJobTypeChange(viewModel: StaffTimesheetEditViewModel, assignmentsData: UIState<*>, selection: Int) {
        if (selection !in (assignmentsData.data as List<*>?).orEmpty().indices) return
        viewModel.onAssignmentIndexChanged(selection)
        viewModel.refreshToilBalance(true)
    }
}
