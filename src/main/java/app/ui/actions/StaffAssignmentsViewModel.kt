/*
 * Keeps the use case that fetches a staff member's assignments, plus the Compose state that the
 * load job fills with its result or error.
 */
package app.ui.actions

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.ManagerGetStaffAssignmentsUseCase
import com.lordazo.features.staffcore.domain.model.Assignment

class StaffAssignmentsViewModel(val managerGetStaffAssignmentsUseCase: ManagerGetStaffAssignmentsUseCase) : ViewModel() {
    // State for UI
    val uiState = mutableStateOf(UIState<List<Assignment>>())
}
