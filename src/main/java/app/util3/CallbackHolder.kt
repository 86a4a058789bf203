package app.util3

import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import app.candidate.coroutines.CandidateHomeViewModel
import app.candidate.coroutines.CarouselsLoadLambda
import app.candidate.coroutines.SortOrder
import app.candidate.menu.MenuActionLambda
import app.navigation.routes.NavigationAction
import app.navigation.routes.RouteNavigator
import app.types.SortOrder2
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.launch

/**
 * The candidate home's view model ([delegate]) and the actions that its screen hands on, as
 * RouteContent's kind 12 builds it (there named holder.ApplicationViewModelHolder): a search opens the
 * search results, and the home loads again each time its screen starts.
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

    /** The popular and latest jobs and the carousels, as the home loads them on entry. */
    fun refresh() {
        val viewModel = delegate as CandidateHomeViewModel
        viewModel.search(SortOrder.POPULAR, "totalViews", SortOrder2.DESCENDING.value)
        viewModel.search(SortOrder.LATEST, "publishDateTime", SortOrder2.DESCENDING.value)
        viewModel.carouselsState.value = UIState(isLoading = true)
        viewModel.viewModelScope.launch { CarouselsLoadLambda(viewModel).invokeSuspend() }
    }
}
