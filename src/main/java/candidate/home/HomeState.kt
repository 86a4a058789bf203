package candidate.home

import app.attachment.SessionStore
import app.candidate.coroutines.CandidateHomeViewModel
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.core.domain.model.UIState

/**
 * The candidate explore's state, read once when it is built (RouteContent's kind 12 builds it
 * from the explore's view model and the session): the recent searches kept in the session, the job
 * categories and the jobs of the candidate's own sub categories (CallbackHolder.refresh loads both),
 * whether a candidate is signed in, and the candidate's own sub categories.
 */
@Suppress("UNCHECKED_CAST")
class HomeState(viewModel: CandidateHomeViewModel, sharedPrefs: SessionStore) {
    val recentSearches: List<String> = sharedPrefs.getCandidateRecentSearches()
    val categoriesState = viewModel.categoriesState.value as UIState<List<JobCategory>>
    val jobPostsState = viewModel.jobPostsState.value as UIState<Map<String, List<Job>>>
    val hasSession: Boolean = !sharedPrefs.activeToken.isNullOrEmpty()
    val favoriteJobIds: List<JobCategory.JobSubCategory> = sharedPrefs.candidateSelectedJobCategories.orEmpty()
}
