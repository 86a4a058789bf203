/*
 * Holds the spotlight screen's search filter, page index and the Compose states that the UI
 * observes for job posts, saving, details and spotlight view and click totals. The filter and page
 * change only through the setters and lambdas here. search resets the page when asked, marks
 * jobPostsState as loading and hands the rest to ApplyJobFiltersContinuation on viewModelScope.
 * The tracker extensions in this package write viewsState and clicksState.
 */
package app.candidate.ui3

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.candidatecore.domain.CandidateGetJobPostsUseCase
import com.lordazo.features.candidatecore.domain.CandidateSaveJobPostUseCase
import com.lordazo.features.candidatesearchresult.domain.CandidateUpdateCategorySpotlightTotalClicksUseCase
import com.lordazo.features.candidatesearchresult.domain.CandidateUpdateCategorySpotlightTotalViewsUseCase
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlight
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.launch

class CandidateSpotlightViewModel(
    val candidateGetJobPostsUseCase: CandidateGetJobPostsUseCase,
    val candidateSaveJobPostUseCase: CandidateSaveJobPostUseCase,
    val candidateUpdateCategorySpotlightTotalClicksUseCase: CandidateUpdateCategorySpotlightTotalClicksUseCase,
    val candidateUpdateCategorySpotlightTotalViewsUseCase: CandidateUpdateCategorySpotlightTotalViewsUseCase
) : ViewModel() {

    /**
     * Replaced wholesale by onFilterChange or updateSearchFilter; callers read the current value
     * through searchFilter().
     */
    var filterState = mutableStateOf(CandidateSearchFilter.populate().copy())
        private set

    val onFilterChange: (CandidateSearchFilter) -> Unit = { filterState.value = it }
    
    /**
     * Zero-based page index; search with fromFirstPage set puts it back to 0.
     */
    var pageState = mutableIntStateOf(0)
        private set

    val onPageChange: (Int) -> Unit = { pageState.intValue = it }

    // UI states
    var jobPostsState = mutableStateOf(UIState<List<Job>>())
        private set

    var saveState = mutableStateOf(UIState<List<Job>>())
        private set

    /**
     * neverEqualPolicy makes every assignment notify observers even when the new UIState equals
     * the old one, so a repeated result is still delivered.
     */
    var detailState = mutableStateOf(UIState<Any?>(), neverEqualPolicy())
        private set

    /**
     * Uses the same never-equal policy and is written by trackSpotlightViews.
     */
    val viewsState = mutableStateOf(UIState<CategorySpotlight>(), neverEqualPolicy())

    /**
     * Written by trackSpotlightClick, so each click notifies observers even when the total is
     * unchanged.
     */
    val clicksState = mutableStateOf(UIState<CategorySpotlight>(), neverEqualPolicy())

    /** The applied filter, which a filter sheet starts its edits from. */
    fun searchFilter(): CandidateSearchFilter = filterState.value

    /** Applies [filter] to the next [search]. */
    fun updateSearchFilter(filter: CandidateSearchFilter) {
        filterState.value = filter
    }

    /**
     * Loads the jobs of the applied filter (ApplyJobFiltersContinuation): the keyword, when
     * [hasKeyword], and the category [categoryId] (none when null or empty); [fromFirstPage] starts
     * again from page 0.
     */
    fun search(keyword: String?, hasKeyword: Boolean, fromFirstPage: Boolean, categoryId: String?) {
        // The page reset and the loading flag are set synchronously, before the launched work, so
        // observers see loading at once.
        if (fromFirstPage) onPageChange(0)
        jobPostsState.value = jobPostsState.value.copy(isLoading = true)
        viewModelScope.launch {
            // An empty categoryId becomes null, so "" and null both mean no category. keyword is
            // passed on even when hasKeyword is false.
            ApplyJobFiltersContinuation(this@CandidateSpotlightViewModel, categoryId?.ifEmpty { null }, hasKeyword, keyword).invoke()
        }
    }
}
