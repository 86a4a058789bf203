/*
 * Registers the manager's roster and weekly roster screens on a navigation graph and draws them.
 * Each register function adds one composable destination whose content calls the matching route
 * composable with the destination's back stack entry. That route composable looks up the back
 * stack entry of the enclosing nested graph and asks Koin for a view model owned by that entry, so
 * the screens of that graph share one instance. The view model is then handed to the screen
 * together with callbacks that all wrap the same navController. The nested graph's route must
 * already be on the back stack when either screen composes.
 */
package app.navigation2

import android.content.Context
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
import app.navigation.MainRoute
import app.navigation.routes.NavEventHandler
import app.navigation3.NavAction
import app.navigation3.NavigationActions
import app.quararix.ui.QuaraRixViewModel
import app.quararix.ui.RosterContent
import app.roster.RosterViewModel
import app.rosterhome.RosterHome
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The start of the manager graph's roster graph (NavGraphLambda's ROSTER registration, moved out):
 * the manager's staff shifts. The transitions are the graph's own where its caller has them.
 */
fun registerManagerRosterDestination(
    navigation: NavGraphBuilder,
    context: Context,
    formNavigator: FormNavigator,
    sessionStore: SessionStore,
    scaffoldState: ScaffoldState,
    sessionLauncher: () -> Unit,
    fragmentAction: () -> Unit,
    navController: NavController,
    scope: CoroutineScope,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    // The pop transitions default to the enter and exit ones, so a caller that passes only
    // enterTransition gets it on pop-enter as well. A null transition is passed through unchanged
    // and leaves that animation to the host.
    navigation.composable(RosterRoutes.ROSTER.value, enterTransition = enterTransition, exitTransition = exitTransition,
        popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) { backStackEntry ->
        ManagerRosterRoute(context, formNavigator, sessionStore, scaffoldState, sessionLauncher, fragmentAction, navController, scope, backStackEntry)
    }
}

/**
 * The manager's roster home (WeeklyRosterContent's kind 0, moved out): over the RosterViewModel of
 * the roster graph's entry (ROSTER_ROUTE), which the graph's other screens share.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun ManagerRosterRoute(
    context: Context,
    formNavigator: FormNavigator,
    sessionStore: SessionStore,
    scaffoldState: ScaffoldState,
    sessionLauncher: () -> Unit,
    fragmentAction: () -> Unit,
    navController: NavController,
    scope: CoroutineScope,
    backStackEntry: NavBackStackEntry,
) {
    // This is keyed on backStackEntry, so the lookup runs once per entry and not on every
    // recomposition. getBackStackEntry throws IllegalArgumentException when ROSTER_ROUTE is not on
    // the back stack. ROSTER must therefore be reached inside that nested graph.
    val rosterEntry = remember(backStackEntry) { navController.getBackStackEntry(MainRoute.ROSTER_ROUTE.value) }
    // Scoping to rosterEntry means every screen that resolves the same owner gets this
    // RosterViewModel. It is cleared only when the roster graph's entry leaves the back stack, not
    // when this screen does.
    val viewModel: RosterViewModel = koinViewModel(viewModelStoreOwner = rosterEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    // The callbacks are matched to RosterHomeScreen by position, and several have the same type.
    // Swapping two NavigationActions would still compile but would wire the wrong navigation.
    RosterHome.RosterHomeScreen(context, formNavigator, sessionStore, scaffoldState, viewModel, sessionLauncher,
        NavEventHandler(scope, scaffoldState, navController, 5), RouteCallback(1, navController),
        NavigationActions(21, navController), NavigationActions(22, navController), NavigationActions(23, navController),
        NavigationActions(24, navController), fragmentAction)
}

/**
 * The start of the manager graph's weekly roster graph (its WEEKLY_ROSTER registration in
 * app.ui.callbacks.NavGraphLambda, moved out): the staff's shifts of a week.
 */
fun registerWeeklyRosterDestination(
    navigation: NavGraphBuilder,
    context: Context,
    sessionStore: SessionStore,
    scaffoldState: ScaffoldState,
    formNavigator: FormNavigator,
    sessionLauncher: () -> Unit,
    fragmentAction: () -> Unit,
    navController: NavController,
    scope: CoroutineScope,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    // This registration works like the roster one, with the same rule for default transitions. Its
    // parameter order differs, as formNavigator comes after scaffoldState, so callers must pass
    // arguments by name or in this order.
    navigation.composable(WeeklyRosterRoutes.WEEKLY_ROSTER.value, enterTransition = enterTransition, exitTransition = exitTransition,
        popEnterTransition = popEnterTransition, popExitTransition = popExitTransition) { backStackEntry ->
        WeeklyRosterRoute(context, sessionStore, scaffoldState, formNavigator, sessionLauncher, fragmentAction, navController, scope, backStackEntry)
    }
}

/**
 * The weekly roster (WeeklyRosterContent's kind 1, moved out): the roster screen over the
 * QuaraRixViewModel of the weekly roster graph's entry (WEEKLY_ROSTER_ROUTE).
 */
@OptIn(KoinInternalApi::class)
@Composable
fun WeeklyRosterRoute(
    context: Context,
    sessionStore: SessionStore,
    scaffoldState: ScaffoldState,
    formNavigator: FormNavigator,
    sessionLauncher: () -> Unit,
    fragmentAction: () -> Unit,
    navController: NavController,
    scope: CoroutineScope,
    backStackEntry: NavBackStackEntry,
) {
    // This is the same once-per-entry lookup as the roster route, against WEEKLY_ROSTER_ROUTE. It
    // throws if the weekly graph is not on the back stack.
    val weeklyEntry = remember(backStackEntry) { navController.getBackStackEntry(WeeklyRosterRoutes.WEEKLY_ROSTER_ROUTE.value) }
    // The QuaraRixViewModel is owned by the weekly graph's entry, so it outlives this screen while
    // the weekly graph stays on the back stack.
    val viewModel: QuaraRixViewModel = koinViewModel(viewModelStoreOwner = weeklyEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    // RosterContent takes the NavEventHandler before sessionLauncher, which is not the order
    // RosterHomeScreen uses. The positional arguments here follow RosterContent's own order.
    RosterContent(context, sessionStore, scaffoldState, formNavigator, viewModel, NavEventHandler(scope, scaffoldState, navController, 7),
        sessionLauncher, RouteCallback(2, navController), NavAction(16, navController), NavAction(17, navController), fragmentAction)
}
