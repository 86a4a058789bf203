package app.staff.ui

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StaffTimesheetEditViewModel.refreshApprovalDetails(
    context: android.content.Context
) {
    try {
        // Both the result and any failure land in _saveUiState.
        val details = withContext(Dispatchers.IO) {
            staffGetTimesheetApprovalDetailsUseCase(timesheetId, context)
        }
        _saveUiState.value = UIState(false, data = details)
    } catch (e: Throwable) {
        handleError(e, _saveUiState)
    }
}
