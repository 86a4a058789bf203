/*
 * Fetches forms for the given approval filter on the IO dispatcher and publishes the result as
 * UIState(false, data) to a state chosen by context. A new form writes to managersState. Otherwise
 * the filter picks approveState, rejectState or submitState, with peersState for null or any other
 * filter. Failures go to ErrorHandler with the same state the success path would have used.
 */
package app.form

import com.lordazo.features.core.domain.model.UIState
import app.types.ApprovalFilter
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun UpdateStatusCoroutine(
    isNewForm: Boolean,
    viewModel: RerouteViewModel,
    filterValue: ApprovalFilter?,
) {
    try {
        val result = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            LoadFormsCoroutine(result, viewModel, filterValue)
        }

        if (isNewForm) {
            viewModel.managersState.value = UIState(false, data = result.element)
        } else {
            // Example: a null filter sends an empty query type and the result ends up in
            // peersState.
            val stateToUpdate = when (filterValue) {
                ApprovalFilter.NEXT_APPROVERS -> viewModel.approveState
                ApprovalFilter.REJECTED -> viewModel.rejectState
                ApprovalFilter.APPROVED -> viewModel.submitState
                else -> viewModel.peersState
            }

            stateToUpdate.value = UIState(false, data = result.element)
        }

    } catch (e: Throwable) {
        if (isNewForm) {
            ErrorHandler.handleError(e, viewModel.managersState)
        } else {
            val stateToUpdate = when (filterValue) {
                ApprovalFilter.NEXT_APPROVERS -> viewModel.approveState
                ApprovalFilter.REJECTED -> viewModel.rejectState
                ApprovalFilter.APPROVED -> viewModel.submitState
                else -> viewModel.peersState
            }

            ErrorHandler.handleError(e, stateToUpdate)
        }
    }
}
