package app.staff.ui

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StaffTimesheetEditViewModel.refreshUnreadItems() {
    try {
        // Both the result and any failure land in _unreadItemsUiState.
        val unread = withContext(Dispatchers.IO) {
            getUnreadItemsUseCase()
        }
        _unreadItemsUiState.value = UIState(false, data = unread)
    } catch (e: Throwable) {
        handleError(e, _unreadItemsUiState)
    }
}
