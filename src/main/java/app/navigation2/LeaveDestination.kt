package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.leave.LeaveManagerViewModel
import app.manager.menu.ManagerMenuAction
import app.navigation.routes.RouteNavigator
import leaveui.LeaveManagerHome
import leaveui.LeaveRequestsScreen

private typealias Enter = AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition
private typealias Exit = AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition

/**
 * The leave destination of the manager's graph (NavGraphSection's leave group), moved out so that
 * it joins before the rest of that group: the manager's leave screen over [profileRepo], whose
 * statuses open their requests (RouteNavigator kind 27). The transitions are the graph's own where
 * its caller has them, the host's otherwise.
 */
fun registerLeaveDestination(
    navigation: NavGraphBuilder,
    profileRepo: LeaveManagerViewModel,
    navController: NavController,
    enterTransition: Enter? = null,
    exitTransition: Exit? = null,
    popEnterTransition: Enter? = enterTransition,
    popExitTransition: Exit? = exitTransition,
) {
    navigation.composable(
        route = LeaveRoutes.LEAVE.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { LeaveManagerHome(profileRepo, RouteNavigator(27, navController)) }
}

/**
 * The leave group's requests of one status, moved out with the leave destination: the leaves of
 * the status in the path, where a pending one is decided and [timesheetApi] counts the decision.
 */
fun registerLeaveRequestsDestination(
    navigation: NavGraphBuilder,
    profileRepo: LeaveManagerViewModel,
    timesheetApi: ManagerMenuAction,
    enterTransition: Enter? = null,
    exitTransition: Exit? = null,
    popEnterTransition: Enter? = enterTransition,
    popExitTransition: Exit? = exitTransition,
) {
    // The route carries a required path argument, so navigation must append a value,
    // e.g. LEAVE_REQUESTS.value + "/" + status; the bare LEAVE_REQUESTS route does not
    // match. The placeholder name must equal the navArgument name below.
    navigation.composable(
        route = LeaveRoutes.LEAVE_REQUESTS.value + "/{leaveStatusType}",
        arguments = listOf(navArgument("leaveStatusType") {
            type = NavType.StringType
        }),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry ->
        LeaveRequestsScreen(profileRepo, backStackEntry.arguments?.getString("leaveStatusType")) { timesheetApi.invoke() }
    }
}
