/*
 * Loads the shared roster for the first entry of openShiftDates into sharedRosterState, and sends
 * any failure to ErrorHandler with that state.
 */
package app.roster.calendar

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StaffRosterViewModel.sharedRosterLoad(){
    try {
        // An empty date list throws here and lands in the catch.
        val date = openShiftDates.value[0]
        val result = withContext(Dispatchers.IO) {
            sharedRosterFetch(date)
        }
        sharedRosterState.value = UIState(false, data = result)
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, sharedRosterState)
    }
}
