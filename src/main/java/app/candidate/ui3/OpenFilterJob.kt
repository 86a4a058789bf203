/*
 * Prepares the filter sheet for one category and opens it. It copies the view model's current
 * filter into the sheet's draft state, picks the section to show from the tapped label, and then
 * shows the sheet.
 */
package app.candidate.ui3

import com.lordazo.R

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter

// Opens the sheet for the single category whose label was tapped
@OptIn(ExperimentalMaterialApi::class)
class OpenFilterJob(
    private val viewModel: CandidateSpotlightViewModel,
    private val category: String,
    private val context: Context,
    private val repository: ModalBottomSheetState,
    private val filterState: MutableState<CandidateSearchFilter>,
    private val callerState: MutableState<FilterState>
) {
    suspend fun run() {
        val newFilter = viewModel.searchFilter().copy()
        filterState.value = newFilter
        // Matches against localized strings, so category must be the exact label text. Any other
        // value, including an empty one, falls to LOCATION, and DATE_POSTED or ALL is never chosen
        // here.
        val newCaller = when (category) {
            context.getString(R.string.job_type) -> FilterState.JOB_TYPE
            context.getString(R.string.experience) -> FilterState.EXPERIENCE
            else -> FilterState.LOCATION
        }
        callerState.value = newCaller
        repository.show()
    }
}
