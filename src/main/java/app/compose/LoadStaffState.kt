package app.compose

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.compose.loadStaffs as fetchStaffs

// Loads the staff list into staffListState; failures are posted there as well.
internal suspend fun ManagerViewModel.loadStaffState() {
    try {
        val staffs = withContext(Dispatchers.IO) {
            fetchStaffs()
        }
        // This runs only on success; on failure staffListState receives the error instead of new
        // data.
        staffListState.value = UIState(isLoading = false, data = staffs)
    }
    catch (e: Throwable) {
        ErrorHandler.handleError(e, staffListState)
    }
}
