/*
 * Holds the two swap use cases and two Compose state holders. The coroutine classes call these use
 * cases and write their results into uiState or openShiftUiState.
 */
package app.listing

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.StaffFendaZaUseCase
import com.lordazo.features.staffroster.domain.StaffFendaZaWithOpenShiftUseCase

class StaffRosterSwapViewModel(
    val staffFendaZaUseCase: StaffFendaZaUseCase,
    val staffFendaZaWithOpenShiftUseCase: StaffFendaZaWithOpenShiftUseCase
) :ViewModel() {
    val uiState = mutableStateOf(UIState<Any?>())
    val openShiftUiState = mutableStateOf(UIState<Any?>())
}
