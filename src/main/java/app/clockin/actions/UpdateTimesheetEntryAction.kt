/*
 * Passes ref2's element, cast to TimesheetDetailRequest, to updateTimesheetUseCase and writes the
 * returned value into ref.
 */
package app.clockin.actions

import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import kotlin.jvm.internal.Ref

internal suspend fun updateTimesheetEntryAction(
    ref: Ref.ObjectRef<Any?>,
    staffViewModel: StaffViewModel,
    ref2: Ref.ObjectRef<Any>
) {
    ref.element = staffViewModel.updateTimesheetUseCase((ref2.element as TimesheetRequest.TimesheetDetailRequest))
}
