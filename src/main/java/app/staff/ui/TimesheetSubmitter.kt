package app.staff.ui

import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest

/**
 * There is no try/catch, so failures reach the caller instead of a UI state.
 */
private suspend fun StaffTimesheetEditViewModel.submitTimesheetAttachment(
    request: TimesheetRequest
) = staffSubmitTimesheetsUseCase(request)
