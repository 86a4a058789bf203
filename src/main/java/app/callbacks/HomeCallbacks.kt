package app.callbacks

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.candidate.coroutines.CandidateHomeUiState
import app.candidate.coroutines.CandidateHomeViewModel
import app.candidate.coroutines.SortOrder
import app.candidate.coroutines.ToggleJobSavedContinuation
import androidx.compose.material.ScaffoldState
import app.navigation.routes.NavEventHandler
import app.navigation.routes.HomeRoute
import app.navigation.routes.RouteNavigator
import com.lordazo.features.candidatecore.domain.model.JobSectionType
import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import helpers.NavigationHelper
import kotlinx.coroutines.launch
import app.types.SortOrder as FilterSort
import app.types.SortOrder2

/**
 * What the candidate home (CandidateHomeScreen) does on a tap, over its [viewModel] and the menu's
 * [navController]: the search field and the job categories' View all open the explore (searchNavigationJob,
 * which first closes the drawer of [scaffoldState]); a job section or a see-all opens the search results (HomeRoute.SEARCH_RESULT,
 * the keyword, category and filter stored on the home's entry as SearchOrAnswerAction kind 1 stores
 * them); a job or a carousel's job opens its details; a carousel's view and click are counted.
 */
class HomeCallbacks(
    private val viewModel: CandidateHomeViewModel,
    private val navController: NavController,
    private val scaffoldState: ScaffoldState,
) {
    /** The search field: the explore, on its search page (NavEventHandler kind 0, from a search). */
    fun openSearch() {
        NavEventHandler(viewModel.viewModelScope, navController, scaffoldState).invoke(true)
    }

    fun openSearch(keyword: String, categoryId: String?, filter: CandidateSearchFilter) {
        val saved = navController.currentBackStackEntry?.savedStateHandle
        saved?.set("keyword", keyword)
        saved?.set("includeKeywordAsQuery", false)
        saved?.set("categoryId", categoryId)
        saved?.set("searchFilter", filter)
        NavigationHelper.navigateTo(navController, HomeRoute.SEARCH_RESULT.value, true)
    }

    /** The jobs of one employment type ([type]). */
    fun openJobSection(context: Context, type: JobSectionType) {
        val filter = CandidateSearchFilter.populate().copy()
        filter.jobType.forEach { it.isChecked = it.option == type.type }
        openSearch(context.getString(type.localizedType), null, filter)
    }

    /** The job categories' View all: the explore, on its job categories page. */
    fun openAllCategories() {
        NavEventHandler(viewModel.viewModelScope, navController, scaffoldState).invoke(false)
    }

    /** All jobs, the popular ones by popularity and the latest ones newest first. */
    fun openAllJobs(context: Context, key: SortOrder) {
        val filter = CandidateSearchFilter.populate().copy()
        val sort = if (key == SortOrder.POPULAR) FilterSort.POPULARITY.value else FilterSort.NEWEST.value
        filter.sort.forEach { it.isChecked = it.option == sort }
        openSearch("", null, filter)
    }

    /** Loads each section's jobs again: the popular ones most viewed first, the latest newest first. */
    fun refreshPages(orders: List<SortOrder>) {
        for (order in orders) {
            viewModel.search(order, if (order == SortOrder.POPULAR) "totalViews" else "publishDateTime", SortOrder2.DESCENDING.value)
        }
    }

    fun openJob(id: String) = RouteNavigator(0, navController).invoke(id)

    /** A carousel opens its overview (RouteNavigator kind 5), whose button opens the job that it advertises. */
    fun openCarousel(carousel: Carousel) = RouteNavigator(5, navController).invoke(carousel)

    fun updateCarouselTotalViews(id: String) = viewModel.updateCarouselTotalViews(id)

    fun updateCarouselTotalClicks(id: String) = viewModel.updateCarouselTotalClicks(id)

    /** Saves or unsaves the job [jobId] of the [key] section, then [onJobsChanged]. */
    fun saveJob(uiState: CandidateHomeUiState, jobId: String, key: SortOrder, onJobsChanged: () -> Unit) {
        viewModel.viewModelScope.launch {
            ToggleJobSavedContinuation(viewModel, key, jobId, "").invoke()
            onJobsChanged()
        }
    }
}
