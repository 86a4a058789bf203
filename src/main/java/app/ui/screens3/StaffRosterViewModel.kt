package app.ui.screens3

import J0.X
import J0.l0_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.StaffGetRosterPeersCalendarUseCase
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StaffRosterViewModel(
    staffGetRosterPeersCalendarUseCase: StaffGetRosterPeersCalendarUseCase,
) : ViewModel() {
    val rosterUseCase = staffGetRosterPeersCalendarUseCase

    /**
     * Starts at the current date when the view model is created.
     */
    val selectedDate: l0_2 =
        J0.d_2.O(
            LocalDate.now(),
            X.f
        )
    /**
     * Only updates selectedDate and does not reload the calendar.
     */
    val onDateChange =
        { it: LocalDate ->
            selectedDate.value = it
        }

    val uiState: l0_2 = J0.d_2.O(UIState<Any>(), X.f)

    fun loadCalendar() {
        // Set before launch so the new state is visible at once. Each call starts an independent
        // coroutine, so the last one to finish writes uiState.
        uiState.value = UIState<Any>(true)
        viewModelScope.launch(Dispatchers.Main) {
            LoadQuaraRixCalendar(viewModel = this@StaffRosterViewModel).invoke()
        }
    }
}
