/*
 * Submits the request through the view model's use case and stores the returned timesheets in the
 * holder. A null request throws before any call.
 */
package app.clockin.actions

import com.lordazo.features.core.domain.model.Timesheet

import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import kotlin.jvm.internal.Ref

internal suspend fun submitTimesheets(
    viewModel: StaffViewModel,
    request: TimesheetRequest?,
    result: Ref.ObjectRef<List<Timesheet?>?>
) {
    result.element = viewModel.submitTimesheetsUseCase(request!!)
}
