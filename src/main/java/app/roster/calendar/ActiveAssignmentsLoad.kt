/*
 * Loads active assignments on the IO dispatcher into assignmentsState, and sends any failure to
 * ErrorHandler with that state.
 */
package app.roster.calendar

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StaffRosterViewModel.activeAssignmentsLoad() {
    try {
        val result = withContext(Dispatchers.IO) {
            activeAssignmentsFetch()
        }
        assignmentsState.value = UIState(false, data = result)
        // This is cleared only after a successful load, so a failure leaves it unchanged.
        canPreload.value = false
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, assignmentsState)
    }
}
