package app.payslip.ui

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun PayslipViewModel.refreshAssignmentsCoroutine() {
    try {
        // Holds the active assignments loaded in the background
        val objectRef = Ref.ObjectRef<List<Assignment>>()

        // Loads the assignments on the IO dispatcher
        withContext(Dispatchers.IO) {
            loadActiveAssignmentsCoroutine(this@refreshAssignmentsCoroutine, objectRef)
        }

        val activeAssignments = objectRef.element
        // When there are no active assignments, unread items and payslips are not loaded, but the
        // empty list is still published.
        if (!activeAssignments.isEmpty()) {
            loadUnreadItems()
            loadPayslips()
        }
        // Signal success with the data we found
        assignmentsUiState.value = UIState(false, data = objectRef.element)
    } catch (th: Throwable) {
        // If loading fails, `assignmentsUiState` gets the error instead of the list.
        ErrorHandler.handleError(th, assignmentsUiState)
    }
}
