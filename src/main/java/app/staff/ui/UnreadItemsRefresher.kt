package app.staff.ui

import app.error.handle
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StaffTimesheetEditViewModel.refreshUnreadItems() {
    try {
        // Both the result and any failure land in _timesheetUiState.
        val unread = withContext(Dispatchers.IO) {
            getUnreadItemsUseCase()
        }
        _timesheetUiState.value = UIState(false, data = unread)
    } catch (e: Throwable) {
        handle(e, _timesheetUiState)
    }
}
