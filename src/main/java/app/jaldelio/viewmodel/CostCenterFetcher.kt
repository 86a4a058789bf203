package app.jaldelio.viewmodel

import kotlinx.coroutines.withContext

/**
 * Loads the cost centers for the given filter on the background dispatcher.
 */
internal class CostCenterFetcher(
    private val viewModel: JaldeLioViewModel,
    private val costCenterFilter: String
) {
    /**
     * The filter is fixed at construction. Errors propagate to the caller.
     */
    suspend fun fetch() = withContext(kotlinx.coroutines.Dispatchers.IO) {
        viewModel.getCostCentersUseCase.invoke(costCenterFilter)
    }
}
