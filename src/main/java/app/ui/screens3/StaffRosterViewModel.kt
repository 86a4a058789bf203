/*
 * Holds the roster use case, the selected date and the screen's UI state. loadCalendar marks the
 * state as loading, then hands the fetch-and-publish work to a coroutine in the view model's
 * scope.
 */
package app.ui.screens3

import androidx.compose.runtime.MutableState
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
     * Starts at today; structural equality means writing an equal date does not notify readers.
     */
    val selectedDate: MutableState<Any?> =
        androidx.compose.runtime.mutableStateOf(
            LocalDate.now(),
            androidx.compose.runtime.structuralEqualityPolicy()
        )
    /**
     * Only stores the date and does not reload the calendar, so callers need loadCalendar
     * afterwards.
     */
    val onDateChange =
        { it: LocalDate ->
            selectedDate.value = it
        }

    val uiState: MutableState<Any?> = androidx.compose.runtime.mutableStateOf(UIState<Any>(), androidx.compose.runtime.structuralEqualityPolicy())

    fun loadCalendar() {
        uiState.value = UIState<Any>(true)
        viewModelScope.launch(Dispatchers.Main) {
            LoadQuaraRixCalendar(viewModel = this@StaffRosterViewModel).invoke()
        }
    }
}
