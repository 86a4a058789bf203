/*
 * Casts ref2's element to TimesheetDetailRequest, runs updateTimesheetUseCase on it, and stores
 * the result in ref.
 */
package app.clockin.actions

import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import kotlin.jvm.internal.Ref

internal suspend fun updateTimesheetDetailAction(
    ref: Ref.ObjectRef<Any?>,
    staffViewModel: StaffViewModel,
    ref2: Ref.ObjectRef<Any>
) {
    ref.element = staffViewModel.updateTimesheetUseCase((ref2.element as TimesheetRequest.TimesheetDetailRequest))
}
