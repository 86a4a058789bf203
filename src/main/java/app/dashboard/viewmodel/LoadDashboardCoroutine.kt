package app.dashboard.viewmodel

import app.roster.options.RosterFormOptions
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The settings screen's first load, launched at each start beside LoadAssignmentsCoroutine: the
 * staff's assignments, all of them, fetched on the IO dispatcher and published to uiState (which
 * SettingsUiState reads as pendingState); a failure goes to the same state.
 */
class LoadDashboardCoroutine(private val viewModel: DashboardViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val assignments = withContext(Dispatchers.IO) {
                viewModel.staffGetAssignmentsUseCase(RosterFormOptions.rosterFieldList)
            }
            viewModel.uiState.value = UIState(false, data = assignments)
        } catch (throwable: Throwable) {
            ErrorHandler.handleError(throwable, viewModel.uiState)
        }
    }
}
