/*
 * Submits a break start, a break end or a clock-out for the assignment at the home's scroll index.
 * The action label held in searchText decides which fields of a single timesheet detail get the
 * position and notes. The request runs on the IO dispatcher, and its result or error lands in
 * clockInState.
 */
package app.clockin.actions

import android.content.Context
import app.types.ClockAction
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
 * The home's clock actions other than clock-in (a break's start or end, the clock-out): as
 * [buildAndSubmitTimesheet] clocks in, it submits the selected assignment's timesheet with the
 * action's position and remarks, and reports on clockInState, the state that these actions watch.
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
            // A missing list, a null assignment at the index or a null id throws from !!, and an
            // index past the list's end throws from get. The catch turns each of these into an
            // error on clockInState.
            val id = (viewModel.timesheetState.value.data as List<Assignment?>?)?.get(viewModel.scrollIndex.intValue)?.id!!
            // The button's action: a break's start or end (its number after the label, 1 when none) or the clock-out.
            val action = viewModel.searchText.value.orEmpty()
            // Takes the label's last space-separated word as a number, so a label ending in 2
            // gives 2. A label with no space, or whose last word is not a number, gives 1.
            val breakNumber = action.substringAfterLast(' ').toIntOrNull() ?: 1
            val detail = TimesheetDetailRequest(assignmentId = id)
            when {
                // Only breaks 2 and 3 have their own fields, so any other number, such as 1 or 4,
                // fills the first break's fields.
                action.startsWith(context.getString(ClockAction.START_BREAK.value)) -> when (breakNumber) {
                    2 -> detail.apply { breakClockInTime2FromBackend = true; breakInLat2 = lat; breakInLng2 = lon; breakInRemarks2 = notes; breakInPostalCode2 = "" }
                    3 -> detail.apply { breakClockInTime3FromBackend = true; breakInLat3 = lat; breakInLng3 = lon; breakInRemarks3 = notes; breakInPostalCode3 = "" }
                    else -> detail.apply { breakClockInTimeFromBackend = true; breakInLat = lat; breakInLng = lon; breakInRemarks = notes; breakInPostalCode = "" }
                }
                action.startsWith(context.getString(ClockAction.END_BREAK.value)) -> when (breakNumber) {
                    2 -> detail.apply { breakClockOutTime2FromBackend = true; breakOutLat2 = lat; breakOutLng2 = lon; breakOutRemarks2 = notes; breakOutPostalCode2 = "" }
                    3 -> detail.apply { breakClockOutTime3FromBackend = true; breakOutLat3 = lat; breakOutLng3 = lon; breakOutRemarks3 = notes; breakOutPostalCode3 = "" }
                    else -> detail.apply { breakClockOutTimeFromBackend = true; breakOutLat = lat; breakOutLng = lon; breakOutRemarks = notes; breakOutPostalCode = "" }
                }
                else -> detail.apply { clockOutTimeFromBackend = true; clockOutLat = lat; clockOutLng = lon; clockOutRemarks = notes; clockOutPostalCode = "" }
            }
            // submitTimesheets writes its answer into this holder, which is read back after the IO
            // block returns.
            val result = Ref.ObjectRef<List<Timesheet?>?>()
            withContext(Dispatchers.IO) { submitTimesheets(viewModel, TimesheetRequest(timesheets = listOf(detail)), result) }
            // A new UIState with loading off replaces the state. This runs back on the caller's
            // context once withContext returns.
            viewModel.clockInState.value = UIState(false, data = result.element)
        } catch (throwable: Throwable) {
            throwable.handleError(viewModel.clockInState)
        }
    }
}
