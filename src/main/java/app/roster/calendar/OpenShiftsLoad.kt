/*
 * Loads open shifts for the first entry of openShiftDates into openShiftsLoadState, and sends any
 * failure to ErrorHandler with that state.
 */
package app.roster.calendar

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StaffRosterViewModel.openShiftsLoad() {
    try {
        // An empty date list throws here and is reported like a fetch failure.
        val date = openShiftDates.value[0]
        val result = withContext(Dispatchers.IO) {
            openShiftsFetch(date)
        }
        openShiftsLoadState.value = UIState(false, data = result)
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, openShiftsLoadState)
    }
}
