package app.attendance.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.StaffGetRosterPeersCalendarUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class RosterPeersCalendarViewModel(
    private val staffGetRosterPeersCalendarUseCase: StaffGetRosterPeersCalendarUseCase
) : ViewModel() {

    private val _uiState = mutableStateOf(UIState<Attendance>())
    val uiState = _uiState

    fun loadPeersCalendar(date: LocalDate) {
        // The state is reset to loading before the launch, so the UI shows loading at once and
        // drops the previous month's data.
        _uiState.value = UIState(isLoading = true)
        viewModelScope.launch(Dispatchers.Main) {
            // yyyy gives the year and MM the zero-padded month, so any day in March becomes
            // "<year>-03". Only the month is sent.
            val pattern = date.format(DateTimeFormatter.ofPattern("yyyy-MM"))
            staffGetRosterPeersCalendarUseCase.invoke(pattern).collect { state ->
                _uiState.value = state
            }
        }
    }

}
