/*
 * Opens the filter sheet in its full form. It seeds the draft filter state from the view model and
 * sets the caller to ALL, so every section appears.
 */
package app.candidate.ui3

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

// Opens the sheet with all filter sections on a fresh copy of the current filter
@OptIn(ExperimentalMaterialApi::class)
class ResetFilterJob(
    private val viewModel: CandidateSpotlightViewModel,
    private val repository: ModalBottomSheetState,
    private val filterState: MutableState<CandidateSearchFilter>,
    private val callerState: MutableState<FilterState>
){
    suspend fun run() {
        val newFilter = viewModel.searchFilter().copy()
        filterState.value = newFilter
        callerState.value = FilterState.ALL
        // Both states are set before show(), so the sheet content reads the new draft and caller
        // as it appears.
        repository.show()
    }
}
