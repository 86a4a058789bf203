/*
 * Navigation-graph screen content shaped like a composable lambda, taking an animation scope, the
 * back-stack entry, the Composer and a changed-flags int. The constructor overload picks the
 * screen: kind 0 is job apply and kind 1 is candidate search results. Each branch first reads
 * arguments that the caller left on the previous back-stack entry's saved state, such as "jobId"
 * from NavActionHandler kind 0. It then resolves dependencies from the Koin root scope, caching
 * them in the Composer so they are created once for this slot. Finally it calls the screen
 * composable with p3 and a fixed flags value.
 */
package app.navigation.routes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import app.candidate.actions.SearchResultActions
import app.candidate.jobs.CandidateJobViewModel
import app.candidate.jobs.ScreenState
import app.candidate.menu.MenuActionLambda
import app.candidate.ui3.CandidateSearch
import app.candidate.ui3.CandidateSearchResultViewModel
import app.candidate.ui3.SearchResultPipe
import app.jobapply.JobApplyScreen
import app.jobapply.model.JobApplyActions
import app.prefs.PreferencesHelper
import app.ui.ScreenContext
import app.ui.animation.ComposeScope
import app.ui.handlers.ActionHandler
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import org.koin.androidx.compose.getComposeViewModelOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel
import org.koin.core.context.GlobalContext

// kind selects which screen this instance composes
class RouteComposable private constructor(
    val kind: Int,
    val navController: NavController,
    val callbacks: MenuActionLambda,
    val modifier: ScreenContext
) : Function4<ComposeScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Both public constructors take the same three parameters and differ only in their order.
     * Callbacks before modifier selects kind 1; modifier before callbacks, below, selects kind 0.
     */
    constructor(navController: NavController, callbacks: MenuActionLambda, modifier: ScreenContext) :
        this(1, navController, callbacks, modifier)

    constructor(navController: NavController, modifier: ScreenContext, callbacks: MenuActionLambda) :
        this(0, navController, callbacks, modifier)

    override fun invoke(p1: ComposeScope, p2: NavBackStackEntry, p3: Composer, p4: Int) {
        when (kind) {
            0-> {
                // This is null when the caller stored no "jobId"; the screen receives it as
                // orderId.
                val orderId = navController.previousBackStackEntry?.savedStateHandle?.get<String>("jobId")
                val rootScope = GlobalContext.get().scopeRegistry.rootScope
                // injected lazily and remembered across recompositions
                val jobViewModel = p3.cache(false) {
                    // LazyThreadSafetyMode.NONE skips locking, so the lazy assumes access from a
                    // single thread.
                    rootScope.inject<CandidateJobViewModel>(mode = LazyThreadSafetyMode.NONE)
                }
                val preferences = p3.cache(false) {
                    rootScope.inject<PreferencesHelper>(mode = LazyThreadSafetyMode.NONE)
                }
                // Reading .value performs the injection on first access. ScreenState and the
                // action objects are rebuilt on every recomposition, while the injected instances
                // behind them stay cached.
                val state = ScreenState(jobViewModel.value, preferences.value)
                val actions = JobApplyActions(
                    jobViewModel.value,
                    RouteAction(2, navController),
                    NavActionHandler(0, navController),
                    NavigationAction(3, navController),
                    ActionHandler(13, callbacks, preferences)
                )

                JobApplyScreen(orderId, null, modifier, state, actions, p3, 36864)
            }
            else->{
                // Recomputed whenever p2 changes. getBackStackEntry throws
                // IllegalArgumentException when HOME_ROUTE is not on the back stack.
                val parentEntry = p3.cache(p3.changed(p2)) {
                    navController.getBackStackEntry(GraphRoute.HOME_ROUTE.value)
                }

                // A missing keyword or flag falls back to "" and false at the call below. A
                // missing category or filter is passed on as null.
                val keyword = navController.previousBackStackEntry?.savedStateHandle?.get<String>("keyword")
                val keywordProvided =navController.previousBackStackEntry?.savedStateHandle?.get<Boolean>("includeKeywordAsQuery")
                val searchCategory = navController.previousBackStackEntry?.savedStateHandle?.get<String>("categoryId")
                val searchFilter = navController.previousBackStackEntry?.savedStateHandle?.get<CandidateSearchFilter>("searchFilter")

                val rootScope = GlobalContext.get().scopeRegistry.rootScope
                // view model scoped to the parent graph entry when it exists
                val viewModelOwner = parentEntry?.let { ViewModelOwner(it.viewModelStore, null) }
                    ?: getComposeViewModelOwner(p3, 0)
                // The view model is resolved once per slot. With the home graph entry as owner,
                // every screen using that owner shares the same instance.
                val viewModel = p3.cache(false) {
                    rootScope.getViewModel(owner = { viewModelOwner }, clazz = CandidateSearchResultViewModel::class)
                }
                val preferences = p3.cache(false) {
                    rootScope.inject<PreferencesHelper>(mode = LazyThreadSafetyMode.NONE)
                }
                val sharedPrefs = preferences.value

                // A fresh snapshot of the view model's current values is built on each
                // recomposition.
                val filterData = SearchResultPipe()
                filterData.uiState = viewModel.uiState.value
                filterData.searchFilter = viewModel.searchFilter.value
                filterData.showDialog = viewModel.showDialog.value
                // The user counts as signed in only when the stored access token is non-empty.
                filterData.isSignedIn = sharedPrefs.getAccessToken().isNotEmpty()
                val onFilterApply4 = RouteAction(4, navController)
                val onFilterClearAll5 = NavigationAction(5, navController)
                val onPopupMenuItemClick = SearchResultActions(viewModel, onFilterApply4, onFilterClearAll5, callbacks, 20)
                CandidateSearch(
                    keyword ?: "", keywordProvided ?: false, searchCategory, searchFilter, modifier, filterData, onPopupMenuItemClick, p3, 150999040)
            }
        }
    }
}
