/*
 * Handles each keyword value in a search flow: it may start a search, then forwards the same value
 * unchanged to the downstream collector. Variant 0 delegates to the view model's searchStaff.
 * Other variants mark assignmentsState as loading and launch SearchStaffNricsTask in
 * viewModelScope. Both variants skip the search for an empty keyword, or when the current staff
 * list holds exactly one associate name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pelvivan.ui

import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.SearchAssociates
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// variant 0 searches staffs by keyword; any other variant searches staff NRICs
internal class KeywordSearchFlowHandler(
    private val variant: Int,
    private val viewModel: PelviVanViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Pair<String, Boolean>?>,
        value: Pair<String, Boolean>
    ) {
        when (variant) {
            0 -> {
                if (value.first.isNotEmpty()) {
                    val associates =
                        (viewModel.staffListState.value.data as SearchAssociates?)?.associateNames
                            ?: emptyList<String>();
                    // A null state or missing names gives an empty list of size 0, so a search
                    // still runs; only a single match suppresses it.
                    if (associates.size != 1) {
                        viewModel.searchStaff(value.first, false)
                    }
                }
                // a collector that already failed rethrows its stored cause
                if (collector is ThrowingCollector) {
                    throw collector.e
                }
                collector.emit(value)
            }

            else -> {
                if (value.first.isNotEmpty()) {
                    val associates =
                        (viewModel.staffListState.value.data as SearchAssociates?)?.associateNames
                            ?: emptyList<String>();
                    if (associates.size != 1) {
                        val q = value.first
                        viewModel.assignmentsState.value = UIState(isLoading = true)
                        // The launch is not awaited, so the value is emitted below before the NRIC
                        // search completes; the result reaches assignmentsState later.
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            SearchStaffNricsTask(viewModel, q).invoke()
                        }
                    }
                }
                // a collector that already failed rethrows its stored cause
                if (collector is ThrowingCollector) {
                    throw collector.e
                }
                collector.emit(value)
            }
        }
    }
}
