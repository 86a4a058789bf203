package app.staff.ui

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalanceRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every failure, including one thrown by the refresh below, is routed to handle() with the same
 * state.
 */
suspend fun StaffTimesheetEditViewModel.loadOffInLieuBalance() {
    try {
        // With no selected assignment, the request carries an empty id rather than null.
        val activeAssignmentId = getSelectedAssignment()?.id.orEmpty()
        val queryRequest = TimesheetOffInLieuBalanceRequest(
            assignmentId = activeAssignmentId
        )
        val balance = withContext(Dispatchers.IO) {
            staffGetTimesheetOffInLieuBalanceUseCase(queryRequest)
        }
        _toilBalanceUiState.value = UIState(false, data = balance)
        // Runs only after the balance has been published.
        refreshToilBalance(shouldToggleLoading = false)
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        handleError(e, _toilBalanceUiState)
    }
}
