package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.home.HomeViewModel
import app.navigation.routes.NavEventHandler
import assignments.AssignmentScreens
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The start of the staff graph's assignments graph (ASSIGNMENTS_ROUTE, which AppNavGraph builds
 * through app.actions.DispatchingLambda kind 26; moved out of it so that it joins before the rest
 * of the staff graph): the staff member's assignments. sessionLauncher opens the menu;
 * composeState is a manager's back arrow. The transitions are the graph's own where its caller
 * has them, the host's otherwise.
 */
fun registerAssignmentsDestination(
    builder: NavGraphBuilder,
    session: SessionStore,
    hostState: ScaffoldState,
    sessionLauncher: () -> Unit,
    composeState: () -> Unit,
    navController: NavController,
    scope: CoroutineScope,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    builder.composable(
        route = AssignmentRoutes.ASSIGNMENTS.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry -> AssignmentsRoute(session, hostState, sessionLauncher, composeState, navController, scope, backStackEntry) }
}

/**
 * The assignments screen (RouteScreen kind 0, moved out) over the HomeViewModel of the
 * assignments graph's entry (ASSIGNMENTS_ROUTE).
 */
@OptIn(KoinInternalApi::class)
@Composable
fun AssignmentsRoute(
    scope: SessionStore,
    navHost: ScaffoldState,
    navigator: () -> Unit,
    appState: () -> Unit,
    navController: NavController,
    repository: CoroutineScope,
    backStackEntry: NavBackStackEntry,
) {
    // Keyed on backStackEntry; it throws when the assignments graph is not on the back stack.
    val parentEntry = remember(backStackEntry) { navController.getBackStackEntry(AssignmentRoutes.ASSIGNMENTS_ROUTE.value) }
    val viewModel: HomeViewModel = koinViewModel(viewModelStoreOwner = parentEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    AssignmentScreens.AssignmentsContent(
        scope = scope,
        navHost = navHost,
        viewModel = viewModel,
        menuNavigationEvents = NavEventHandler(repository, navHost, navController, 8),
        navigator = navigator,
        toSplitPayment = NavAction(18, navController),
        toOneTimePayment = NavAction(19, navController),
        state = appState,
    )
}
