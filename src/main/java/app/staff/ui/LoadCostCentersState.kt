package app.staff.ui

import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun StaffTimesheetEditViewModel.loadCostCentersState(query: String) {
    try {
        val costCenters = withContext(Dispatchers.IO) {
            staffGetCostCentersUseCase(query)
        }
        // Sorted by name; errors go to the list state, not to costCentersUiState.
        _costCentersListUiState.value = UIState(isLoading = false, data = costCenters.sortedBy { it.name })

    } catch (e: Throwable) {
        handleError(e, _costCentersListUiState)
    }
}
