/*
 * Takes a one-time snapshot of the home view model's state values and session data at construction
 * and serves them through the FeedState getters. Because it reads .value here, later state changes
 * show up only in a newly built instance.
 */
package app.candidate.coroutines

import com.lordazo.features.core.domain.model.UIState
import app.attachment.SessionStore

class CandidateHomeViewState(
    viewModel: CandidateHomeViewModel,
    sharedPrefs: SessionStore
) : FeedState {
    /**
     * Holds the unread-notifications state, which getDetailState returns.
     */
    val profileState: UIState<*> = viewModel.unreadNotificationsCountState.value
    val profileState2: UIState<*> = viewModel.profileState.value
    val carouselsState: UIState<*> = viewModel.carouselsState.value
    val categoriesState: UIState<*> = viewModel.categoriesState.value
    val optionsState: UIState<*> = viewModel.jobPostsState.value
    val userName: String? = sharedPrefs.getActiveEmail()
    val recentSearches: List<String> = sharedPrefs.getCandidateRecentSearches().toList()
    /**
     * True whenever the stored language string is non-empty; isLoading returns it.
     */
    val hasLastQuery: Boolean = sharedPrefs.language.length > 0

    override fun getPopularState(): UIState<*> = profileState2

    override fun getItems(): List<String> = recentSearches

    override fun getQuery(): String? = userName

    override fun isLoading(): Boolean = hasLastQuery

    override fun getSearchState(): UIState<*> = categoriesState

    override fun getLatestState(): UIState<*> = carouselsState

    override fun getFeaturedState(): UIState<*> = optionsState

    override fun getDetailState(): UIState<*> = profileState
}
