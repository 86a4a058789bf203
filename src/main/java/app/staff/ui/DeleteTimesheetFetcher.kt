/*
 * Runs the view model's delete use case on the request and leaves its result in resultRef for the
 * caller to read after fetch returns.
 */
package app.staff.ui

import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import kotlin.jvm.internal.Ref

class DeleteTimesheetFetcher(
    val resultRef: Ref.ObjectRef<Any?>,
    val viewModel: StaffTimesheetEditViewModel,
    val request: TimesheetRequest.TimesheetDetailRequest
) {
    suspend fun fetch() {
        resultRef.element = viewModel.staffDeleteTimesheetUseCase(request)
    }
}
