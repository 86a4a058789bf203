package candidate.home

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import dialogs.AlertMessageDialog
import hometabs.HomeTabRow
import jobcategories.JobCategoriesSection
import navigation.ApplicationViewModelHolder
import recentsearches.RecentSearchesSection
import refresh.PullRefreshContainer
import selection.SelectionDialog
import w1.O0_2
import zg.n_2
import zg.p_2
import java.util.Locale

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

    val hasError = n_2.w(booleanArrayOf(jobs.hasError, categories.hasError))

    // 401 is the HTTP Unauthorized status. A 401 from either the jobs state or the categories
    // state counts as unauthorized.
    val isUnauthorized = 401 in intArrayOf(jobs.errorCode, categories.errorCode)

    // The last non-null message wins
    var errorMessage = ""
    for (message in arrayOf(jobs.errorMessage, categories.errorMessage)) {
        if (message != null) {
            errorMessage = message
        }
    }
    // A message that is empty, or null in both states, gets the generic fallback text. A non-empty
    // message that does not match the check on line 79 is shown as it was received.
    if (errorMessage.isNotEmpty()) {
        if (K6.a_2.V(errorMessage, "timeout")) {
            errorMessage = "Timeout due to internet loading speed. Please refresh and try again"
        }
    } else {
        errorMessage = "An error occurred. Please try again"
    }

    b_2.m(
        hasError,
        isUnauthorized,
        errorMessage,
        { viewModel.retry() },
        onUnauthorized = { viewModel.onUnauthorized() }
    ) {
        Column(Modifier.fillMaxSize()) {
            PullRefreshContainer(
                isRefreshing = n_2.w(booleanArrayOf(jobs.isRefreshing, categories.isRefreshing)),
                onRefresh = { viewModel.refresh() }
            ) {
                Column(Modifier.fillMaxSize()) {
                    // Keyed on keyboardController: the same lambda is kept across recompositions
                    // until a different controller is passed in.
                    val onTabClick = remember(keyboardController) {
                        { index: Int ->
                            keyboardController?.a()
                            selectedTab.intValue = index
                        }
                    }
                    HomeTabRow(tabs, pagerState, false, false, onTabClick)
                    // User swiping is off, so the page changes only through pagerState, for
                    // example from the tab row. Any page index other than 0 or 1 renders nothing.
                    HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
                        when (page) {
                            // A null return term becomes an empty string. With a session, the
                            // title is passed with a freshly populated filter. Without a session,
                            // the title is null and the section's own filters are passed instead.
                            0 -> RecentSearchesSection(
                                isFavoritesLoading = isFavoritesLoading,
                                hasSession = state.hasSession,

                                recentSearches = state.recentSearches,
                                favoriteJobIds = state.favoriteJobIds,
                                allJobs = jobs.data ?: emptyMap(),
                                allJobsLoading = jobs.isLoading,

                                onNavigateToCandidateSearch = { searchTerm ->
                                    viewModel.openCandidateSearch(
                                        searchTerm,
                                        true,
                                        null,
                                        CandidateSearchFilter.populate().copy()
                                    )
                                },
                                onClearAllRecentSearches = { viewModel.clearRecentSearches(state) },
                                onOpenSearch = { viewModel.onSearch(it) },
                                onOpenCandidateSearchReturn = {
                                    viewModel.openCandidateSearch(
                                        it ?: "",
                                        true,
                                        null,
                                        CandidateSearchFilter.populate().copy()
                                    )
                                },
                                onOpenCandidateSearch = { title, category, filters ->
                                    if (state.hasSession)
                                        viewModel.openCandidateSearch(
                                            category,
                                            false,
                                            title,
                                            CandidateSearchFilter.populate().copy()
                                        )
                                    else
                                        viewModel.openCandidateSearch(
                                            category,
                                            false,
                                            null,
                                            filters
                                        )
                                }
                            )

                            1 -> JobCategoriesSection(
                                categories.data ?: emptyList(),
                                categories.isLoading,
                                categories.isInitialLoad,
                                { viewModel.callbacks.onSelectionChanged(it) },
                                { category ->
                                    val id = category.id
                                    // The category's subCategory is the search term, and its id
                                    // goes in the third argument, the same slot that takes the
                                    // title on page 0.
                                    viewModel.openCandidateSearch(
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

    if (enabled.value) {
        // The dismiss request is a remembered no-op. Both buttons call onRetry, and confirm also
        // notifies the view model after onRetry returns.
        val onDismissRequest = remember { {} }
        // Locale.ROOT keeps the uppercased button labels the same on every device locale. For
        // example, Turkish dotted and dotless i would otherwise change the result.
        AlertMessageDialog(
            onDismissRequest = onDismissRequest,
            title = stringResource(2131951820),
            icon = painterResource(2131231176),
            confirmText = stringResource(2131951919).uppercase(Locale.ROOT),
            dismissText = stringResource(2131952413).uppercase(Locale.ROOT),
            onConfirm = {
                onRetry()
                viewModel.onDialogConfirmed()
            },
            onDismiss = onRetry
        )
    }

    if (resetNavHistory.value) {
        val title = stringResource(2131953000)
        val role = state.userRole
        // Any role other than "Candidate" or "Manager", including null, gets the third label. The
        // options below use the same mapping, so the current role and the list entries always
        // match.
        val currentRole = if (role == "Candidate") {
            stringResource(2131951819)
        } else if (role == "Manager") {
            stringResource(2131952508)
        } else {
            stringResource(2131953091)
        }
        // Labels follow the order of the list returned for availableRoles.
        val roleLabels = p_2.z0(state.availableRoles).map { option ->
            if (option == "Candidate") {
                stringResource(2131951819)
            } else if (option == "Manager") {
                stringResource(2131952508)
            } else {
                stringResource(2131953091)
            }
        }
        val secondaryText = stringResource(2131952649)
        val primaryText = stringResource(2131953366)
        SelectionDialog(
            title,
            currentRole,
            roleLabels,
            primaryText,
            secondaryText,
            true,
            { selectedRole: String ->
                viewModel.switchRole(state, selectedRole, false)
                // The role is switched before the dialog closes. The second and third callbacks
                // only close it.
                onDismissRoleDialog()
            },
            onDismissRoleDialog,
            onDismissRoleDialog
        )
    }
}
