package app.jaldelio.viewmodel

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.withContext

/**
 * Loads the staff claims and splits them into submitted and draft claims.
 */
internal class ClaimsPartitioner(
    private val viewModel: JaldeLioViewModel
) {
    suspend fun partition() {
        runCatching {
            val allClaims = withContext(kotlinx.coroutines.Dispatchers.IO) {
                viewModel.getClaimsUseCase.invoke()
            }
            // Each claim goes into exactly one list, chosen by isDraft.
            val submittedClaims = allClaims.filter { !it.isDraft }
            val draftClaims = allClaims.filter { it.isDraft }
            viewModel.claimsState.value = (
                UIState(
                    false,
                    data = submittedClaims
                )
            )
            // If the load fails, displayedItems is left unchanged and the error is reported
            // through claimsState.
            viewModel.displayedItems = (draftClaims)
        }.onFailure { error -> ErrorHandler.handleError(error, viewModel.claimsState) }
    }
}
