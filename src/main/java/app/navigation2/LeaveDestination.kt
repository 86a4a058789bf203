package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.leave.LeaveManagerViewModel
import leaveui.LeaveManagerHome

/**
 * The leave destination of the manager's graph (NavGraphSection's leave group), moved out so that
 * it joins before the rest of that group: the manager's leave screen over [profileRepo]. The
 * transitions are the graph's own where its caller has them, the host's otherwise.
 */
fun registerLeaveDestination(
    navigation: NavGraphBuilder,
    profileRepo: LeaveManagerViewModel,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition)? = exitTransition,
) {
    navigation.composable(
        route = LeaveRoutes.LEAVE.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { LeaveManagerHome(profileRepo) }
}
