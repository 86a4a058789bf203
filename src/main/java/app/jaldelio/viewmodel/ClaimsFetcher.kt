package app.jaldelio.viewmodel

import kotlinx.coroutines.withContext

/**
 * Loads the staff claims on the background dispatcher.
 */
internal class ClaimsFetcher(
    private val viewModel: JaldeLioViewModel
) {
    /**
     * Exceptions from the use case reach the caller; none are caught here.
     */
    suspend fun fetch() = withContext(kotlinx.coroutines.Dispatchers.IO) {
        viewModel.getClaimsUseCase.invoke()
    }
}
