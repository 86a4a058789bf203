/*
 * Runs the assignment filtering on the IO dispatcher, then publishes the holder's list to the view
 * model's UI state with loading cleared. Any throwable from fetching or filtering goes to the
 * error handler along with that same state.
 */
package app.ui.actions

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class LoadAssignmentsJob(
    private val viewModel: StaffAssignmentsViewModel,
    private val staffId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val assignmentsHolder = Ref.ObjectRef<List<Assignment>>()

            // withContext suspends until the job completes, so the holder is filled before the
            // next line reads it.
            withContext(Dispatchers.IO, FilterAssignmentsJob(assignmentsHolder, viewModel, staffId))

            viewModel.uiState.value = UIState(isLoading = false, data = assignmentsHolder.element)
        } catch (t: Throwable) {
            ErrorHandler.handleError(t, viewModel.uiState)
        }
    }
}
