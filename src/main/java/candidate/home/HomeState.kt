package candidate.home

import app.attachment.SessionStore
import app.candidate.coroutines.CandidateHomeViewModel

/**
 * The candidate home screen's state, read once when it is built (RouteContent's kind 12 builds it
 * from the home's view model and the session): the recent searches kept in the session.
 */
class HomeState(viewModel: CandidateHomeViewModel, sharedPrefs: SessionStore) {
    val recentSearches: List<String> = sharedPrefs.getCandidateRecentSearches()
}
