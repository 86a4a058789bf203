/*
 * Fetches one staff member's assignment timesheet on the IO dispatcher and publishes it, or the
 * failure, to the view model's reportState.
 */
package app.pelvivan.ui

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class AssignmentTimesheetLoader(
    private val viewModel: PelviVanViewModel,
    private val staffId: String
) {
    suspend operator fun invoke() {
        val resultRef = Ref.ObjectRef<Any?>()
        try {
            withContext(Dispatchers.IO) {
                LoadAssignmentTimesheet(staffId, resultRef, viewModel).invoke()
            }
            // This runs only after withContext has resumed without an exception, so the holder's
            // element is already set, and the state write happens back on the caller's dispatcher.
            viewModel.reportState.value = UIState(
                isLoading = false, data = resultRef.element)
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, viewModel.reportState)
        }
    }
}
