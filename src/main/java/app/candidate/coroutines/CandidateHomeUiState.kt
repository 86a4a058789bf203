/*
 * Takes a snapshot of the view model's state values when it is built, so a new instance is needed
 * to see later changes; the carousel and category states are cast to their list types as they are
 * read.
 */
package app.candidate.coroutines

import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.core.domain.model.UIState

/** What the candidate home shows, read from [CandidateHomeViewModel]'s states as they stand. */
class CandidateHomeUiState(viewModel: CandidateHomeViewModel) {
    val profileState: UIState<CandidateProfile?> = viewModel.profileState.value
    @Suppress("UNCHECKED_CAST")
    val carouselsState: UIState<List<Carousel>> = viewModel.carouselsState.value as UIState<List<Carousel>>
    @Suppress("UNCHECKED_CAST")
    val subCategoriesState: UIState<List<JobCategory.JobSubCategory>> =
        viewModel.categoriesState.value as UIState<List<JobCategory.JobSubCategory>>
    /**
     * One job list for each SortOrder section, the same keys that HomeCallbacks.refreshPages
     * reloads.
     */
    val jobPostsState: UIState<Map<SortOrder, List<Job>>> = viewModel.searchState.value
}
