/*
 * Loads active assignments for the roster field list on the IO dispatcher and stores them in
 * balanceState. Any throwable goes to ErrorHandler with that same state.
 */
package app.valdadex.ui

import errors.ErrorHandler
import app.roster.options.RosterFormOptions
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshAssignmentsCoroutine(viewModel: ValdaDexViewModel)  {
    try {
        var result: Any? = null
        withContext(Dispatchers.IO) {
            result = viewModel.activeAssignmentsUseCase(RosterFormOptions.rosterFieldList)
        }
        // Written after withContext returns, so the state update happens on the caller's
        // dispatcher.
        viewModel.balanceState.value = UIState(isLoading = false, data = result)
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, viewModel.balanceState)
    }
}
