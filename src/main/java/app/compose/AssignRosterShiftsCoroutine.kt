/*
 * Assigns one shift day, date and pattern to several assignments in a single request, running
 * assignStaffShift on the IO dispatcher and publishing its result to vm.eventsState, or passing
 * any caught throwable to ErrorHandler with that same state.
 */
package app.compose

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.QuaraRixBodyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun assignRosterShifts(
    assignmentIds: List<String>,
    vm: ManagerViewModel,
    shiftDayId: String,
    date: String,
    shiftPatternId: String
) {
    try {
        // Each assignment id gets its own map. An empty id list gives an empty list under the key,
        // and the use case is still invoked.
        val body = mapOf(
            QuaraRixBodyRequest.ASSIGN_SHIFT_DATA.value to assignmentIds.map { assignmentId ->
                mapOf(
                    QuaraRixBodyRequest.ASSIGNMENT_ID.value to assignmentId,
                    QuaraRixBodyRequest.SHIFT_DAY_ID.value to shiftDayId,
                    QuaraRixBodyRequest.DATE.value to date,
                    QuaraRixBodyRequest.SHIFT_PATTERN_ID.value to shiftPatternId
                )
            }
        )
        val r = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            assignStaffShift(r, vm, body)
        }
        // This runs after withContext returns, so the state is written on the caller's dispatcher
        // rather than IO.
        vm.eventsState.value = UIState(isLoading = false, data = r.element)
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, vm.eventsState)
    }
}
