/*
 * Starts a cancellable load of one day's peer calendar in viewModelScope on the main dispatcher,
 * setting the exposed Compose state to loading first; each new call cancels the job that the
 * previous call started.
 */
package app.attendance.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.StaffGetRosterPeersCalendarUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.LocalDate

class RosterPeersCalendarViewModel(
    val calendarUseCase: StaffGetRosterPeersCalendarUseCase
) : ViewModel() {

    private val _uiState = mutableStateOf(UIState<List<String>>())
    val uiState = _uiState

    private var loadJob: Job? = null

    fun loadPeersCalendar(date: LocalDate) {
        _uiState.value = UIState(isLoading = true)
        // Cancelling before relaunching means only the newest date's job keeps running, so a
        // slower earlier request cannot overwrite newer results.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Main) {
            // The day's calendar is fetched and its site names land in uiState.
            loadShiftPatterns(this@RosterPeersCalendarViewModel, date)
        }
    }

}
