package app.candidate.ui2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.candidate.menu.MenuActionLambda
import app.claims.LifecycleEventHandler
import app.navigation.routes.SearchOrAnswerAction
import app.util3.CallbackHolder
import candidate.home.ContentRenderer
import candidate.home.HomeState
import candidate.home.ResetFlagEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callbacks.HomeCallbacks
import app.candidate.coroutines.CandidateHomeScreen
import app.candidate.coroutines.CandidateHomeUiState
import app.candidate.coroutines.CarouselsLoadLambda
import app.candidate.coroutines.FilterJobSubCategoriesContinuation
import app.candidate.coroutines.PagesSyncCoroutine
import app.candidate.coroutines.ProfileLoadLambda
import app.candidate.coroutines.SortOrder
import com.lordazo.R
import com.lordazo.features.candidatecore.domain.model.JobSectionType
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.launch
import app.candidate.coroutines.CandidateHomeViewModel
import app.attachment.SessionStore
import app.candidate.jobs.CandidateJobViewModel
import app.candidate.jobs.ScreenState
import app.candidate.ui.CandidateApplyViewModel
import app.candidate.ui.JobApplicationScreenKt
import androidx.compose.runtime.currentComposer
import forms.FormNavigator
import navigation.ApplicationViewModelHolder
import state.ApplyUiState
import app.jobapply.JobApplyScreen
import app.jobapply.model.JobApplyActions
import app.navigation.routes.NavigationAction
import app.ui.handlers.ActionHandler
import app.candidate.ui3.CandidateSearchScreen
import androidx.compose.material.rememberScaffoldState
import di.KoinApp
import app.candidate.ui3.CandidateSpotlightViewModel
import app.navigation.routes.ExploreRoute
import app.navigation.routes.HomeRoute
import app.navigation.routes.JobRoute
import app.navigation.routes.NavActionHandler
import app.navigation.routes.RouteNavigator
import com.lordazo.features.candidatehome.domain.model.Carousel
import features.home.ui.CarouselSection
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

private typealias JobEnter = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
private typealias JobExit = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

/**
 * The candidate graph's home section (CandidateNavLambda kind 1), moved out so that it joins before
 * the rest of that graph: the nested graph HOME_ROUTE whose start destination HOME shows the first
 * commit's home (CandidateHomeScreen) over [CandidateHomeViewModel], its sections loaded through
 * PagesSyncCoroutine and its taps through [HomeCallbacks];
 * a search opens SEARCH_RESULT, the first commit's CandidateSearchScreen on the search's keyword,
 * category and filter; a carousel opens CAROUSEL_OVERVIEW. [rest] adds the section's other destinations.
 */
@OptIn(KoinInternalApi::class)
fun registerCandidateHomeDestination(
    graph: NavGraphBuilder,
    navController: NavController,
    enterTransition: JobEnter? = null,
    exitTransition: JobExit? = null,
    popEnterTransition: JobEnter? = enterTransition,
    popExitTransition: JobExit? = exitTransition,
    rest: NavGraphBuilder.() -> Unit = {},
) {
    graph.navigation(startDestination = HomeRoute.HOME.value, route = HomeRoute.HOME_ROUTE.value) {
        composable(HomeRoute.HOME.value, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) {
            val viewModel: CandidateHomeViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
            val scaffoldState = rememberScaffoldState()
            val callbacks = remember(viewModel) { HomeCallbacks(viewModel, navController, scaffoldState) }
            val sections = mapOf(SortOrder.POPULAR to stringResource(R.string.sort_popular), SortOrder.LATEST to stringResource(R.string.sort_latest))
            LaunchedEffect(viewModel) {
                PagesSyncCoroutine(callbacks, sections, null).invokeSuspend(Unit)
                viewModel.carouselsState.value = UIState(isLoading = true)
                viewModel.categoriesState.value = UIState(isLoading = true)
                viewModel.profileState.value = UIState(isLoading = true)
                launch { CarouselsLoadLambda(viewModel).invokeSuspend() }
                launch { FilterJobSubCategoriesContinuation(viewModel).invoke() }
                launch { ProfileLoadLambda(viewModel).invokeSuspend() }
            }
            // As the first commit's CandidateScreen sizes them: four section cards share the width
            // less 70dp, and they overlap the header by half of 80dp.
            val screenWidth = LocalConfiguration.current.screenWidthDp
            CandidateHomeScreen(
                80.dp, ((screenWidth - 70) / 4f).dp, callbacks, CandidateHomeUiState(viewModel), LocalContext.current,
                JobSectionType.populate(), sections,
            ) {}
        }
        // The home's search results (SearchOrAnswerAction kind 1's keys): the first commit's
        // CandidateSearchScreen over the search view model and this graph's navigation.
        composable(HomeRoute.SEARCH_RESULT.value, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) {
            val saved = navController.previousBackStackEntry?.savedStateHandle
            val viewModel: CandidateSpotlightViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
            val koinApp = remember(viewModel) { KoinApp(viewModel, navController) }
            CandidateSearchScreen(
                saved?.get<String>("keyword").orEmpty(), saved?.get<Boolean>("includeKeywordAsQuery") == true,
                saved?.get<String>("categoryId").orEmpty(),
                saved?.get<CandidateSearchFilter>("searchFilter") ?: CandidateSearchFilter.populate().copy(),
                rememberScaffoldState(), viewModel, koinApp,
            )
        }
        // A carousel of the home (RouteNavigator kind 5 stores it as "carousel"): the first commit's
        // CarouselSection (ScreenRouteComposable kind 0's body), whose button opens its job (ActionInvoker kind 2).
        composable(HomeRoute.CAROUSEL_OVERVIEW.value, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) {
            val carousel = navController.previousBackStackEntry?.savedStateHandle?.get<Carousel>("carousel")
            scaffold.AppScaffold(carousel?.carouselTitle.orEmpty(), NavigationAction(4, navController), true, false) {
                CarouselSection(carousel, LocalConfiguration.current.screenWidthDp.dp, RouteNavigator(0, navController))
            }
        }
        rest()
    }
}

/**
 * The candidate graph's explore section (CandidateNavLambda kind 1), moved out: the nested graph
 * EXPLORE_ROUTE whose start destination EXPLORE is RouteContent's kind 12: the first commit's explore
 * body (ContentRenderer) over the explore's state (HomeState) and holder (CallbackHolder: a search or
 * a category opens the search results through SearchOrAnswerAction kind 0, a refused session asks to
 * log in through [menuAction]), on its search page, or on its job categories page when the screen
 * below stored "fromSearch" false (the home's categories' View all).
 */
@OptIn(KoinInternalApi::class)
fun registerExploreDestination(
    graph: NavGraphBuilder,
    navController: NavController,
    menuAction: MenuActionLambda,
    enterTransition: JobEnter? = null,
    exitTransition: JobExit? = null,
    popEnterTransition: JobEnter? = enterTransition,
    popExitTransition: JobExit? = exitTransition,
) {
    graph.navigation(startDestination = ExploreRoute.EXPLORE.value, route = ExploreRoute.EXPLORE_ROUTE.value) {
        composable(ExploreRoute.EXPLORE.value, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) {
            val fromSearch = navController.previousBackStackEntry?.savedStateHandle?.get<Boolean>("fromSearch")
            val viewModel: CandidateHomeViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
            val session: SessionStore = GlobalContext.get().get()
            val holder = remember(viewModel) {
                CallbackHolder(viewModel, session, menuAction::invoke, RouteNavigator(0, navController), SearchOrAnswerAction(0, navController),
                    NavigationAction(0, navController), menuAction)
            }
            ExploreScreen(fromSearch ?: true, HomeState(viewModel, session), holder)
        }
    }
}

/**
 * The explore's frame (the first commit's CommonComposables.homeScreen, which exists nowhere): its
 * tabs, Search and Job categories, over ContentRenderer's pager, which opens on the categories when
 * not [fromSearch] (ResetFlagEffect); the holder loads the explore each time the screen starts
 * (LifecycleEventHandler kind 16).
 */
@Composable
private fun ExploreScreen(fromSearch: Boolean, state: HomeState, holder: CallbackHolder) {
    val tabs = listOf(stringResource(R.string.search), stringResource(R.string.job_categories))
    val pagerState = rememberPagerState { tabs.size }
    val keyboard = LocalSoftwareKeyboardController.current
    val selectedTab = remember { mutableIntStateOf(0) }
    val toCategories = remember { mutableStateOf(true) }
    LaunchedEffect(fromSearch) { ResetFlagEffect(fromSearch, pagerState, keyboard, toCategories).run() }
    LaunchedEffect(pagerState.currentPage) { selectedTab.intValue = pagerState.currentPage }
    LaunchedEffect(selectedTab.intValue) { pagerState.animateScrollToPage(selectedTab.intValue) }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, holder) {
        val observer = LifecycleEventHandler(16, holder)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    ContentRenderer(
        state, remember { mutableStateOf(false) }, holder, {}, {}, remember { mutableStateOf(false) }, tabs, pagerState, keyboard,
        selectedTab, false,
    )
}

/**
 * The candidate general graph's job details and application destinations (manager.dashboard.
 * NavGraphLambda branch 2), moved out: JOB_DETAILS loads the job whose id the screen below stored as
 * "jobId" into [CandidateJobViewModel] and shows it (app.jobapply.JobApplyScreen over JobApplyActions, as
 * the route's RouteComposable kind 0 builds them); its Apply opens JOB_APPLY on the job and its
 * application form (NavActionHandler kind 0) for a signed-in candidate (ScreenState), and for a guest
 * keeps the job to come back to (ActionHandler kind 13) and hands on to [onGuest], which asks to log in. JOB_APPLY shows
 * the first commit's application screen (JobApplicationScreenKt) over [CandidateApplyViewModel]'s states, as
 * ComposableScreens kind 2 builds them, with the loading dialog that shows while the application is sent.
 */
@OptIn(KoinInternalApi::class)
fun registerJobDetailsDestination(
    graph: NavGraphBuilder,
    navController: NavController,
    onGuest: () -> Unit,
    enterTransition: JobEnter? = null,
    exitTransition: JobExit? = null,
    popEnterTransition: JobEnter? = enterTransition,
    popExitTransition: JobExit? = exitTransition,
) {
    graph.composable(JobRoute.JOB_DETAILS.value, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) {
        val jobId = navController.previousBackStackEntry?.savedStateHandle?.get<String>("jobId")
        val viewModel: CandidateJobViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
        val session: SessionStore = GlobalContext.get().get()
        val actions = JobApplyActions(
            viewModel, RouteNavigator(2, navController), NavActionHandler(0, navController), NavigationAction(3, navController),
            ActionHandler(13, onGuest, lazyOf(session)),
        )
        JobApplyScreen(jobId, ScreenState(viewModel, session), actions)
    }
    graph.composable(JobRoute.JOB_APPLY.value, enterTransition = enterTransition, exitTransition = exitTransition, popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) {
        val saved = navController.previousBackStackEntry?.savedStateHandle
        val viewModel: CandidateApplyViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
        val context = LocalContext.current
        val holder = remember(viewModel) { ApplicationViewModelHolder(viewModel, NavigationAction(1, navController)) }
        val loadingDialog = remember(context) { FormNavigator(context) }
        val uiState = ApplyUiState().apply {
            applicationState = viewModel.candidateState.value
            profileState = viewModel.candidateProfileState.value
            contentState = viewModel.statusState.value
            controller = loadingDialog
            showWelcome = viewModel.showWelcome.value
        }
        JobApplicationScreenKt.JobApplicationScreen(
            saved?.get<String>("jobId").orEmpty(), saved?.get<String>("templateId").orEmpty(), null,
            rememberScaffoldState(), uiState, holder, currentComposer, 0,
        )
    }
}
