package app.schedule.ui

import app.staff.ui.StaffTimesheetEditViewModel
import com.lordazo.features.core.domain.model.UIState

/**
 * What the timesheet form's frame hands its body: the form's loads (DeferredAction's kind 0: the
 * picked assignment's cost centres, break durations and time off in lieu, which the frame starts
 * once through OwnerRefreshSuspendLambda) and the body's callbacks: a picked assignment (an index of
 * assignmentsData) becomes the view model's, and the time off in lieu of the new one loads.
 */
abstract class ContentLambdaFactory {
    abstract fun invoke(): Any?

    fun onJobTypeChange(viewModel: StaffTimesheetEditViewModel, assignmentsData: UIState<*>, selection: Int) {
        if (selection !in (assignmentsData.data as List<*>?).orEmpty().indices) return
        viewModel.onAssignmentIndexChanged(selection)
        viewModel.refreshToilBalance(true)
    }
}
