/*
 * Runs the overtime duration use case and puts its result in resultRef; TimesheetRequestBuilder2
 * calls fetch on Dispatchers.Default and then reads that holder.
 */
package app.staff.ui

import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDurationRequest
import kotlin.jvm.internal.Ref

class OvertimeDurationFetcher(
    val resultRef: Ref.ObjectRef<Any?>,
    val viewModel: StaffTimesheetEditViewModel,
    val request: TimesheetOvertimeDurationRequest
) {
    suspend fun fetch() {
        resultRef.element = viewModel.staffGetTimesheetOvertimeDurationUseCase(request)
    }
}
