/*
 * Wraps an approve or reject decision in a request and runs it off the caller's thread. It then
 * publishes either the result or the error to rerouteFormState.
 */
package app.form

import errors.ErrorHandler
import app.types.ApprovalAction
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.form.domain.model.FormApproveRejectRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RerouteViewModel.approveRejectFormStateCoroutine(
  submissionId: String,
  action: Boolean,
  remarks: String,
) {
  try {
    // True maps to the APPROVE value and false to the REJECT value.
    val request =
      FormApproveRejectRequest(
        submissionId,
        if (action) ApprovalAction.APPROVE.value else ApprovalAction.REJECT.value,
        remarks,
      )
    val result =
      withContext(Dispatchers.IO) {
        approveRejectFormCoroutine(request)
      }
    // This runs after withContext returns, so the state is written back in the caller's context.
    rerouteFormState.value = UIState(isLoading = false, data = result)
  } catch (e: Throwable) {
    ErrorHandler.handleError(e, rerouteFormState)
  }
}
