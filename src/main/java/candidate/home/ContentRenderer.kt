/*
 * Draws the home screen from a HomeState that holds a job-posts part and a categories part. It
 * first merges their error flags, error codes and error messages into a single error banner. It
 * then nests a pull-to-refresh area, a tab row and a two-page pager inside that error container.
 * Every action on either page goes back through the view model holder. Most of those actions end
 * in searchCandidates with a different mix of search term, flag, id and filter.
 */
package candidate.home

import android.support.v4.media.session.SharedComposables
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import hometabs.HomeTabRow
import app.jobcategory.ui.showCategories as JobCategoriesSection
import app.util3.CallbackHolder as ApplicationViewModelHolder
import recentsearches.RecentSearchesSection
import app.home.ui.HomeScreenKt.PullRefreshContainer
import androidx.compose.ui.platform.SoftwareKeyboardController as O0_2
import util.ArrayUtils

@Composable
fun ContentRenderer(
    state: HomeState,
    enabled: MutableState<Boolean>,
    viewModel: ApplicationViewModelHolder,
    onRetry: () -> Unit,
    onDismissRoleDialog: () -> Unit,
    resetNavHistory: MutableState<Boolean>,
    tabs: List<String>,
    pagerState: PagerState,
    keyboardController: O0_2?,
    selectedTab: MutableIntState,
    isFavoritesLoading: Boolean
) {
    val categories = state.categoriesState
    val jobs = state.jobPostsState

    // The error banner shows if either part reports an error, so a failed category load hides the
    // jobs page too.
    val hasError = ArrayUtils.anyTrue(booleanArrayOf(jobs.hasError, categories.hasError))

    // A 401 in either part's errorCode takes the unauthorized path, which calls
    // viewModel.onUnauthorized instead of the plain retry.
    val isUnauthorized = 401 in intArrayOf(jobs.errorCode, categories.errorCode)

    // The last non-null message wins
    var errorMessage = ""
    // The categories message comes second in the array, so it overrides the jobs message whenever
    // both are non-null. An empty categories message also overwrites a real jobs message and leads
    // to the generic text.
    for (message in arrayOf(jobs.errorMessage, categories.errorMessage)) {
        if (message != null) {
            errorMessage = message
        }
    }
    // For example, jobs "Read timeout" with categories null gives the timeout sentence. Both null
    // gives "An error occurred. Please try again".
    if (errorMessage.isNotEmpty()) {
        if (K6.ScreenHelpers.containsIgnoringCase(errorMessage, "timeout")) {
            errorMessage = "Timeout due to internet loading speed. Please refresh and try again"
        }
    } else {
        errorMessage = "An error occurred. Please try again"
    }

    SharedComposables.ErrorContainer(
        hasError,
        isUnauthorized,
        errorMessage,
        onRetry = { viewModel.retry() },
        onUnauthorized = { viewModel.onUnauthorized() }
    ) {
        Column(Modifier.fillMaxSize()) {
            // The spinner follows the refresh flags of both parts, and one pull asks the view
            // model to refresh.
            PullRefreshContainer(
                isRefreshing = ArrayUtils.anyTrue(booleanArrayOf(jobs.isRefreshing, categories.isRefreshing)),
                onRefresh = { viewModel.refresh() }
            ) {
                Column(Modifier.fillMaxSize()) {
                    // The lambda is remembered with keyboardController as its key, so it is
                    // rebuilt only when the controller changes. It hides the keyboard and records
                    // the tab but does not scroll the pager itself.
                    val onTabClick = remember(keyboardController) {
                        { index: Int ->
                            keyboardController?.hide()
                            selectedTab.intValue = index
                        }
                    }
                    HomeTabRow(tabs, pagerState, false, false, onTabClick)
                    // User swiping is off, so the page shown changes only through pagerState.
                    HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
                        when (page) {
                            // Page 0 lists recent searches and favourites. When jobs.data is null
                            // it gets an empty map, so the section still renders while jobs load
                            // or after they fail.
                            0 -> RecentSearchesSection(
                                isFavoritesLoading = isFavoritesLoading,
                                hasSession = state.hasSession,

                                recentSearches = state.recentSearches,
                                favoriteJobIds = state.favoriteJobIds,
                                allJobs = jobs.data ?: emptyMap(),
                                allJobsLoading = jobs.isLoading,

                                onNavigateToCandidateSearch = { searchTerm ->
                                    viewModel.searchCandidates(
                                        searchTerm,
                                        true,
                                        null,
                                        CandidateSearchFilter.populate().copy()
                                    )
                                },
                                onClearAllRecentSearches = { viewModel.clearRecentSearches(state) },
                                onOpenSearch = { viewModel.onSearch(it) },
                                onOpenCandidateSearchReturn = {
                                    viewModel.searchCandidates(
                                        it ?: "",
                                        true,
                                        null,
                                        CandidateSearchFilter.populate().copy()
                                    )
                                },
                                onOpenCandidateSearch = { title, category, filters ->
                                    if (state.hasSession)
                                        viewModel.searchCandidates(
                                            category,
                                            false,
                                            title,
                                            CandidateSearchFilter.populate().copy()
                                        )
                                    else
                                        viewModel.searchCandidates(
                                            category,
                                            false,
                                            null,
                                            filters
                                        )
                                }
                            )

                            // Page 1 shows the categories, with null data replaced by an empty
                            // list. Picking a category searches by its subCategory and passes its
                            // id with a freshly built default filter. Any page index above 1 draws
                            // nothing.
                            1 -> JobCategoriesSection(
                                categories.data ?: emptyList(),
                                categories.isLoading,
                                categories.isInitialLoad,
                                { viewModel.callbacks.onSelectionChanged(it) },
                                { category ->
                                    val id = category.id
                                    // A signed-in user's search passes the title and the default
                                    // filter, while a guest's passes null and the filters given by
                                    // the section.
                                    viewModel.searchCandidates(
                                        category.subCategory,
                                        false,
                                        id,
                                        CandidateSearchFilter.populate().copy()
                                    )
                                }
                            )

                            else -> {}
                        }
                    }
                }
            }
        }
    }
    // The candidates alert and the role switch dialog ([enabled], [resetNavHistory]) are moved out to
    // ContentRendererDialogs.kt, which is left out for want of the frame's role switch.
}
