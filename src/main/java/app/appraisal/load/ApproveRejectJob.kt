/*
 * Runs the approve/reject use case on the IO dispatcher and stores the outcome in the view model's
 * resultState, as a UIState made with false and the result as its data, or through ErrorHandler on
 * failure.
 */
package app.appraisal.load

import com.lordazo.features.appraisal.domain.model.AppraisalRequest
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun approveRejectJob(
    viewModel: AppraisalViewModel,
    request: AppraisalRequest,
) {
    try {
        val result =
            withContext(Dispatchers.IO, { viewModel.approveRejectAppraisalUseCase(request) })
        viewModel.resultState.value = UIState(false, data = result)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops normally and is not reported as an
        // error.
        throw e
    } catch (th: Throwable) {
        // Every other Throwable goes to resultState and is not rethrown.
        ErrorHandler.handleError(th, viewModel.resultState)
    }
}
