/*
 * Closes the filter sheet, then saves the chosen filter on the view model and starts a new search
 * with the stored query, save flag and source.
 */
package app.candidate.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

// Hides the sheet, then applies the filter and reruns the search
@OptIn(ExperimentalMaterialApi::class)
class ApplyFilterJob(
    private val repository: ModalBottomSheetState,
    private val viewModel: CandidateSpotlightViewModel,
    private val filter: CandidateSearchFilter,
    private val query: String,
    private val isSaveResult: Boolean,
    private val source: String
) {
    /**
     * hide() suspends until the sheet is gone, so if the coroutine is cancelled first, neither
     * step below runs.
     */
    suspend fun run() {
        repository.hide()
        viewModel.updateSearchFilter(filter)
        viewModel.search(query, isSaveResult, true, source)
    }
}
