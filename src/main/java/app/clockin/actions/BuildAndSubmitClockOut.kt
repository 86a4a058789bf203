package app.clockin.actions

import android.content.Context
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest.TimesheetDetailRequest
import errors.handleError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * The clock-out of the home's clock button: as [buildAndSubmitTimesheet] clocks in, it submits the
 * selected assignment's timesheet with the clock-out position and remarks, and reports on
 * clockInState, the state that the clock-out flow watches.
 */
class BuildAndSubmitClockOut(
    private val viewModel: StaffViewModel,
    private val context: Context,
    private val lat: Double,
    private val lon: Double,
    private val notes: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val id = (viewModel.timesheetState.value.data as List<Assignment?>?)?.get(viewModel.scrollIndex.intValue)?.id!!
            val detail = TimesheetDetailRequest(
                assignmentId = id,
                clockOutPostalCode = "",
                clockOutLat = lat,
                clockOutLng = lon,
                clockOutRemarks = notes,
                clockOutTimeFromBackend = true,
            )
            val result = Ref.ObjectRef<List<Timesheet?>?>()
            withContext(Dispatchers.IO) { submitTimesheets(viewModel, TimesheetRequest(timesheets = listOf(detail)), result) }
            viewModel.clockInState.value = UIState(false, data = result.element)
        } catch (throwable: Throwable) {
            throwable.handleError(viewModel.clockInState)
        }
    }
}
