package app.candidate.ui3

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.lordazo.features.candidatecore.domain.CandidateGetJobPostsUseCase
import com.lordazo.features.candidatecore.domain.CandidateSaveJobPostUseCase
import com.lordazo.features.candidatesearchresult.domain.CandidateUpdateCategorySpotlightTotalClicksUseCase
import com.lordazo.features.candidatesearchresult.domain.CandidateUpdateCategorySpotlightTotalViewsUseCase
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.core.domain.model.UIState

/**
 * Setters stay private, so the UI changes filter and page only through the exposed lambdas and
 * reads the rest.
 */
class CandidateSpotlightViewModel(
    val candidateGetJobPostsUseCase: CandidateGetJobPostsUseCase,
    val candidateSaveJobPostUseCase: CandidateSaveJobPostUseCase,
    val candidateUpdateCategorySpotlightTotalClicksUseCase: CandidateUpdateCategorySpotlightTotalClicksUseCase,
    val candidateUpdateCategorySpotlightTotalViewsUseCase: CandidateUpdateCategorySpotlightTotalViewsUseCase
) : ViewModel() {

    var filterState by mutableStateOf(CandidateSearchFilter.populate().copy())
        private set

    /**
     * This lambda gives the UI a callback that writes filterState, since its setter is private.
     */
    val onFilterChange: (CandidateSearchFilter) -> Unit = { filterState = it }
    
    var pageState by mutableIntStateOf(0)
        private set

    val onPageChange: (Int) -> Unit = { pageState = it }

    // UI states
    var jobPostsState by mutableStateOf(UIState<List<Any>>())
        private set

    var saveState by mutableStateOf(UIState<Unit>())
        private set

    /**
     * neverEqualPolicy makes every assignment notify readers, even when the new state equals the
     * old one.
     */
    var detailState by mutableStateOf(UIState<Any?>(), neverEqualPolicy())
        private set

    /**
     * Also never-equal: identical totals reported twice still trigger recomposition each time.
     */
    val viewsState = mutableStateOf(UIState<Int>(), neverEqualPolicy())

    val clicksState = mutableStateOf(UIState<Int>(), neverEqualPolicy())
}
