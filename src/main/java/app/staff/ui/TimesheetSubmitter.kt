package app.staff.ui

import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest

/**
 * There is no try/catch, so failures reach the caller instead of a UI state.
 */
private suspend fun StaffTimesheetEditViewModel.submitTimesheetAttachment(
    request: TimesheetRequest
) = staffSubmitTimesheetsUseCase(request)

/**
 * TimesheetRequestBuilder's call on the IO dispatcher: submits the new timesheets and stores the
 * use case's answer in the shared holder for the caller to read.
 */
class TimesheetSubmitter(
    private val resultHolder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val viewModel: StaffTimesheetEditViewModel,
    private val request: TimesheetRequest
) {
    suspend operator fun invoke() {
        resultHolder.element = viewModel.submitTimesheetAttachment(request)
    }
}
