package app.navigation3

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
import app.exec.AppScreens
import app.navigation.routes.NavEventHandler
import app.navigation2.RouteCallback
import app.roster.calendar.StaffRosterViewModel
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The start of the staff graph's roster graph (AppNavGraph's ROSTER registration, moved out so that
 * it joins before the rest of that graph): the staff member's shifts. The transitions are the
 * graph's own where its caller has them, the host's otherwise.
 */
fun registerRosterDestination(
    navigation: NavGraphBuilder,
    context: Context,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    formNavigator: FormNavigator,
    navigator: () -> Unit,
    analytics: () -> Unit,
    navController: NavController,
    moduleScope: CoroutineScope,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = RosterRoutes.ROSTER.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry ->
        RosterHomeRoute(context, sessionStore, screenContext, formNavigator, navigator, analytics, navController, moduleScope, backStackEntry)
    }
}

/**
 * The roster home (ComposableRouteLambda's roster index, moved out): the roster screen over the
 * StaffRosterViewModel of the roster graph's entry (ROSTER_ROUTE), which the graph's other
 * screens share.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun RosterHomeRoute(
    context: Context,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    formNavigator: FormNavigator,
    navigator: () -> Unit,
    analytics: () -> Unit,
    navController: NavController,
    moduleScope: CoroutineScope,
    backStackEntry: NavBackStackEntry,
) {
    // The view model is read from the roster graph's entry, not from the destination's own; this
    // throws when the roster graph is not on the back stack.
    val rosterEntry = remember(backStackEntry) { navController.getBackStackEntry(RosterRoutes.ROSTER_ROUTE.value) }
    val viewModel: StaffRosterViewModel = koinViewModel(viewModelStoreOwner = rosterEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    AppScreens.RosterScreen(context, sessionStore, screenContext, formNavigator, viewModel,
        NavEventHandler(moduleScope, screenContext, navController, 15), analytics, RouteCallback(15, navController),
        NavigationActions(19, navController), NavigationActions(20, navController), NavigationActions(21, navController), navigator)
}
