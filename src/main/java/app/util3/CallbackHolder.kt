package app.util3

import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import app.candidate.coroutines.CandidateHomeViewModel
import app.candidate.menu.MenuActionLambda
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.core.domain.model.UIState
import app.ui.callbacks.LambdaAction
import candidate.home.HomeState
import com.lordazo.features.candidatecore.domain.CandidateGetJobCategoriesUseCase
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The candidate explore's view model ([delegate], the home's view model class) and the actions that
 * its screen hands on, as RouteContent's kind 12 builds it (ContentRenderer names it
 * ApplicationViewModelHolder): a search opens the search results, and the explore loads again each
 * time its screen starts.
 */
class CallbackHolder(
    val delegate: Any?,
    val sharedPrefs: SessionStore,
    val sessionLauncher: () -> Unit,
    val routeNavigator: RouteNavigator,
    /** Opens the search results (RouteContent hands in SearchOrAnswerAction kind 0). */
    val openSearch: (Any?, Any?, Any?, Any?) -> Unit,
    val navigationAction: NavigationAction,
    val menuAction: MenuActionLambda,
) {
    fun searchCandidates(keyword: String, includeKeywordAsQuery: Boolean, categoryId: String?, filter: CandidateSearchFilter?) {
        openSearch.invoke(keyword, includeKeywordAsQuery, categoryId, filter)
    }

    /** ContentRenderer's page of job categories hands its categories here (a category opened or closed). */
    val callbacks get() = this

    fun onSelectionChanged(categories: Any?) {
        (delegate as CandidateHomeViewModel).categoriesState.value = UIState(data = categories)
    }

    /** The error frame's retry: the explore loads again. */
    fun retry() = refresh()

    /** A refused session (401): the candidate is asked to log in, as the menu's Log in does. */
    fun onUnauthorized() = menuAction.invoke()

    fun clearRecentSearches(state: HomeState) {
        (delegate as CandidateHomeViewModel).recentSearchesListener.invoke(emptyList())
    }

    /** A search of the search field: kept among the recent searches and opened (LambdaAction kind 26). */
    fun onSearch(query: String) {
        LambdaAction(26, HomeState(delegate as CandidateHomeViewModel, sharedPrefs), this).invoke(query)
    }

    /**
     * What the explore shows, loaded each time its screen starts: the job categories with their sub
     * categories, and the jobs of each of the candidate's own sub categories (kept in the session by
     * the home), by the sub category's name.
     */
    fun refresh() {
        val viewModel = delegate as CandidateHomeViewModel
        viewModel.categoriesState.value = viewModel.categoriesState.value.copy(isLoading = true)
        viewModel.jobPostsState.value = viewModel.jobPostsState.value.copy(isLoading = true)
        viewModel.viewModelScope.launch {
            try {
                val categories = withContext(Dispatchers.IO) { GlobalContext.get().get<CandidateGetJobCategoriesUseCase>().invoke() }
                viewModel.categoriesState.value = UIState(data = categories)
            } catch (e: Throwable) {
                handleError(e, viewModel.categoriesState)
            }
        }
        viewModel.viewModelScope.launch {
            try {
                val jobs = withContext(Dispatchers.IO) {
                    sharedPrefs.candidateSelectedJobCategories.orEmpty().associate { category ->
                        category.subCategory to viewModel.candidateGetJobPostsUseCase(
                            null, "status:Active,Published;jobCategoryIds:${category.id}", null, null, null, 0, 5,
                        )
                    }
                }
                viewModel.jobPostsState.value = UIState(data = jobs)
            } catch (e: Throwable) {
                handleError(e, viewModel.jobPostsState)
            }
        }
    }
}
