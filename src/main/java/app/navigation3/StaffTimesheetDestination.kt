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
import app.home.ui.HomeScreenKt
import app.staff.ui.StaffTimesheetEditViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The start of the staff graph's timesheet graph (AppNavGraph's TIMESHEET registration, moved out
 * so that it joins before the rest of that graph): the staff member's timesheets. onMenu opens
 * the menu; onBack is a manager's back arrow. The transitions are the graph's own where its
 * caller has them, the host's otherwise.
 */
fun registerStaffTimesheetDestination(
    navigation: NavGraphBuilder,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    onMenu: () -> Unit,
    onBack: () -> Unit,
    navController: NavController,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = TimesheetRoutes.TIMESHEET.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry ->
        StaffTimesheetRoute(sessionStore, screenContext, onMenu, onBack, navController, backStackEntry)
    }
}

/**
 * The staff timesheet screen (ComposableScreensMerger's fallback, kind 7, moved out) over the
 * StaffTimesheetEditViewModel of the timesheet graph's entry (TIMESHEET_ROUTE), which the graph's
 * other screens share. The bell and the chat button are NavigationActions 1 and 2; a GPS timesheet's
 * location is a kind past 28 (29), which opens the timesheet location screen.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun StaffTimesheetRoute(
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    onMenu: () -> Unit,
    onBack: () -> Unit,
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    // Keyed on backStackEntry; it throws when the timesheet graph is not on the back stack.
    val timesheetEntry = remember(backStackEntry) { navController.getBackStackEntry(TimesheetRoutes.TIMESHEET_ROUTE.value) }
    val viewModel: StaffTimesheetEditViewModel =
        koinViewModel(viewModelStoreOwner = timesheetEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    HomeScreenKt.StaffTimesheetScreen(sessionStore, screenContext, viewModel, onMenu, onBack,
        NavigationActions(1, navController), NavigationActions(2, navController), {
        navController.navigate(TimesheetRoutes.ADD_EDIT_TIMESHEET.value + "/" + viewModel.allowUserEdit)
    }, NavigationActions(29, navController))
}
