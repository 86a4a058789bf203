/*
 * Runs the timesheet update use case for one detail request and stores its result in the caller's
 * shared holder.
 */
package app.staff.ui

import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import kotlin.jvm.internal.Ref

class TimesheetUpdateCall(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val viewModel: StaffTimesheetEditViewModel,
    private val request: TimesheetRequest.TimesheetDetailRequest
) {
    suspend operator fun invoke() {
        resultHolder.element = viewModel.staffUpdateTimesheetUseCase(request)
    }

}
