/*
 * Fetches the roster calendars off the main thread and attaches confirmed shifts to their shift
 * patterns in the first calendar. It then publishes the list as a non-loading UI state. Any
 * failure along the way goes to the error handler with the same state holder.
 */
package app.ui.screens3

import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadQuaraRixCalendar(
    val viewModel: StaffRosterViewModel,
) {
    suspend fun invoke() {
        runCatching {
            val fetchRosterPeersCalendar = Ref.ObjectRef<List<QuaraRixCalendar>>()
            // The fetch runs on the IO dispatcher and returns its result through the reference, so
            // the element is read only after withContext returns.
            withContext(Dispatchers.IO) {
                FetchRosterPeersCalendar(fetchRosterPeersCalendar, viewModel).invoke()
            }

            if (fetchRosterPeersCalendar.element.isNotEmpty()) {

                val currentShiftPatterns = fetchRosterPeersCalendar.element[0].shiftPatterns

                // Attach each confirmed shift to the pattern it belongs to
                val temp = mutableListOf<Shift>()
                currentShiftPatterns.forEach { shiftPattern ->

                    fetchRosterPeersCalendar.element[0].confirmedShifts.forEach {
                        // Example: patterns A and B with confirmed shifts for A, A and B leave A
                        // with two shifts and B with one; a shift matching no pattern is attached
                        // to none.
                        if (it.shiftPatternId == shiftPattern.shiftPatternId) {
                            shiftPattern.confirmedShifts += it
                        }
                    }

                    temp.add(shiftPattern)
                }
                fetchRosterPeersCalendar.element[0].shiftPatterns = temp
            }

            // Also reached when the list is empty, so an empty result still ends loading.
            viewModel.uiState.value = UIState(
                false, data = fetchRosterPeersCalendar.element
            )
        }.onFailure { t ->
            ErrorHandler.handleError(
                t,
                viewModel.uiState
            )
        }
    }
}
