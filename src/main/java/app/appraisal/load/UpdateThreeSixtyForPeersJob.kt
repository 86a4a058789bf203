/*
 * Sends a peers update for a 360 appraisal on the IO dispatcher and writes the result into
 * confirmState as a UIState made with false. Failures other than cancellation are handed to
 * ErrorHandler with that same state.
 */
package app.appraisal.load

import com.lordazo.features.appraisal.domain.model.AppraisalRequest
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateThreeSixtyForPeersJob(
    viewModel: AppraisalViewModel,
    request: AppraisalRequest,
) {
    try {
        val result =
            withContext(Dispatchers.IO, { viewModel.updateThreeSixtyAppraisalForPeersUseCase(request) })
        viewModel.confirmState.value = UIState(false, data = result)
    } catch (e: CancellationException) {
        // Cancellation must escape the catch-all below, or a cancelled job would show up as an
        // error.
        throw e
    } catch (th: Throwable) {
        // Every other failure is routed into confirmState and not rethrown to the caller.
        ErrorHandler.handleError(th, viewModel.confirmState)
    }
}
