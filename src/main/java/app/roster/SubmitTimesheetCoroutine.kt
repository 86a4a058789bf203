/*
 * Runs the view model's timesheet update use case on the request held in requestRef and stores the
 * result in outputRef, where the caller reads it after run returns.
 */
package app.roster

import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import kotlin.jvm.internal.Ref

class SubmitTimesheetCoroutine(
    val outputRef: Ref.ObjectRef<Any?>,
    val viewModel: RosterViewModel,
    val requestRef: Ref.ObjectRef<TimesheetRequest.TimesheetDetailRequest>,
) {
    suspend fun run() {
        val result = viewModel.updateTimesheetUseCase(requestRef.element)
        outputRef.element = result
    }
}
