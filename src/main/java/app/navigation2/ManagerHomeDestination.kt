package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * The home destination of the manager's graph (NavGraphSection's home group), moved out so that it
 * joins before the rest of that group: the manager's dashboard, [homeScreen], which belongs in the
 * home graph (HomeRoutes.HOME_ROUTE), whose entry owns the dashboard's view model. The transitions
 * are the graph's own where its caller has them, the host's otherwise.
 */
fun registerManagerHomeDestination(
    navigation: NavGraphBuilder,
    homeScreen: HomeScreen,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = HomeRoutes.HOME.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry -> homeScreen(this, backStackEntry) }
}
