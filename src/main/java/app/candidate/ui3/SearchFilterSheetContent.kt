/*
 * Supplies the body of the filter bottom sheet. On each call it reads the current caller and draft
 * filter from the shared states, caps the sheet's height from the screen height and draws
 * FilterSheet. Edits made in the sheet go back into filterState. The apply button launches an
 * ApplyFilterJob on the given scope; that job hides the sheet and searches through
 * filterController with keyword, isEnabled and source.
 */
package app.candidate.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SearchFilterSheetContent(
    private val viewModel: CandidateSpotlightViewModel,
    private val screenHeight: Float,
    private val callerState: MutableState<FilterState>,
    private val filterState: MutableState<CandidateSearchFilter>,
    private val coroutineScope: CoroutineScope,
    private val repository: ModalBottomSheetState,
    private val filterController: CandidateSpotlightViewModel,
    private val keyword: String,
    private val isEnabled: Boolean,
    private val source: String
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        val caller = callerState.value
        val searchFilter = filterState.value
        // hasFilters comes from the view model's stored filter, not from the draft in filterState,
        // so unsaved edits in the sheet do not change it.
        val hasFilters = viewModel.searchFilter().hasFilters(callerState.value)

        // A screenHeight of 880 gives 400, which is used as a dp cap, so the sheet never grows
        // taller than that.
        val sheetHeight = screenHeight / 2.2f
        val modifier = Modifier.heightIn(max = sheetHeight.dp)

        val updateSearchFilter: (CandidateSearchFilter) -> Unit = remember {
            { newFilter -> filterState.value = newFilter }
        }

        FilterSheet(
            modifier = modifier,
            caller = caller,
            searchFilter = searchFilter,
            hasFilters = hasFilters,
            updateSearchFilter = updateSearchFilter,
            callback = { filter ->
                coroutineScope.launch {
                    ApplyFilterJob(repository, filterController, filter, keyword, isEnabled, source).run()
                }
            }
        )
    }
}
