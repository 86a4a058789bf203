/*
 * Fetches the approval details for the given appraisal state on the IO dispatcher and stores them
 * in peersSelectState. Any failure other than cancellation is passed to ErrorHandler with that
 * same state.
 */
package app.appraisal.load

import errors.ErrorHandler
import android.content.Context
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Background thread to load the appraisal approval details into the peers selection state
 */
suspend fun AppraisalViewModel.updateStateContinuation(
    appraisalState: String,
    context: Context
) {
    try {
        val item = withContext(Dispatchers.IO) {
            getAppraisalApprovalDetailsUseCase.invoke(appraisalState, context)
        }
        peersSelectState.value = UIState(false, data = item)
    } catch (c: CancellationException) {
        // Cancellation is rethrown rather than reported.
        throw c
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, peersSelectState)
    }
}
