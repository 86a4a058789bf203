/*
 * Assignment loading is handed to Dispatchers.IO through a reference holder, and the filtered list
 * is then published to contactUiState on the caller's dispatcher. Every throwable, including
 * cancellation, goes to ErrorHandler with that same state.
 */
package app.dashboard.viewmodel

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the user-defined assignments on the IO dispatcher and publishes the result. */
suspend fun loadAssignmentsCoroutine(viewModel: DashboardViewModel) {
    try {
        val result = Ref.ObjectRef<List<Assignment>?>()
        withContext(Dispatchers.IO) {
            loadUserDefinedAssignmentsCoroutine(assignmentsRef = result, viewModel = viewModel)
        }
        // This runs after withContext returns, so the state write happens off the IO dispatcher.
        viewModel.contactUiState.value = UIState(false, data = result.element)
    } catch (throwable: Throwable) {
        ErrorHandler.handleError(throwable, viewModel.contactUiState)
    }
}
