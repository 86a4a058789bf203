/*
 * Maps a fixed integer index to one of the ComposeHelpers transitions for the scope it is invoked
 * with. Indices 0 and 16 read the destination from the scope on every call, while every other
 * index ignores it. The result is returned as Any, so the caller has to treat it as the right
 * transition type.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.navigation.MainRoute
import app.transitions.ComposeHelpers

// Each index selects the transition used by one composable destination
class RouteContentSelector(
    private val index: Int
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> (Any) {
    /**
     * Indices 2 to 12 cycle through enter, exit, popEnter and popExit in groups of four. 13 and 15
     * return exitTransition instead. Any index outside 0–28, including a negative one, returns
     * popEnterTransition, so index 30 gives the same result as index 4.
     */
    override fun invoke(
        composableScope: AnimatedContentTransitionScope<NavBackStackEntry>
    ): Any = when (index) {
        0 -> {
            // Example: if destination.H of the entry returned by a() passes MainRoute.hasRoute,
            // mainRouteEnterTransition is used; otherwise defaultEnterTransition is used.
            val route = composableScope.a().destination.H
            if (MainRoute.hasRoute(route)) {
                ComposeHelpers.mainRouteEnterTransition(composableScope)
            } else {
                ComposeHelpers.defaultEnterTransition(composableScope)
            }
        }
        // Unlike index 0, this index makes no route check.
        1 -> ComposeHelpers.defaultExitTransition(composableScope)
        2 -> ComposeHelpers.enterTransition(composableScope)
        3 -> ComposeHelpers.exitTransition(composableScope)
        4 -> ComposeHelpers.popEnterTransition(composableScope)
        5 -> ComposeHelpers.popExitTransition(composableScope)
        6 -> ComposeHelpers.enterTransition(composableScope)
        7 -> ComposeHelpers.exitTransition(composableScope)
        8 -> ComposeHelpers.popEnterTransition(composableScope)
        9 -> ComposeHelpers.popExitTransition(composableScope)
        10 -> ComposeHelpers.enterTransition(composableScope)
        11 -> ComposeHelpers.exitTransition(composableScope)
        12 -> ComposeHelpers.popEnterTransition(composableScope)
        13 -> ComposeHelpers.exitTransition(composableScope)
        14 -> ComposeHelpers.popExitTransition(composableScope)
        15 -> ComposeHelpers.exitTransition(composableScope)
        16 -> {
            // Same route check as index 0, giving the same two possible results.
            val route = composableScope.a().destination.H
            if (MainRoute.hasRoute(route)) {
                ComposeHelpers.mainRouteEnterTransition(composableScope)
            } else {
                ComposeHelpers.defaultEnterTransition(composableScope)
            }
        }
        // Indices 17 and 18 both give defaultExitTransition.
        17 -> ComposeHelpers.defaultExitTransition(composableScope)
        18 -> ComposeHelpers.defaultExitTransition(composableScope)
        // Indices 19–22 and 23–26 repeat the four-step cycle. Indices 27 and 28 give only enter
        // and exit.
        19 -> ComposeHelpers.enterTransition(composableScope)
        20 -> ComposeHelpers.exitTransition(composableScope)
        21 -> ComposeHelpers.popEnterTransition(composableScope)
        22 -> ComposeHelpers.popExitTransition(composableScope)
        23 -> ComposeHelpers.enterTransition(composableScope)
        24 -> ComposeHelpers.exitTransition(composableScope)
        25 -> ComposeHelpers.popEnterTransition(composableScope)
        26 -> ComposeHelpers.popExitTransition(composableScope)
        27 -> ComposeHelpers.enterTransition(composableScope)
        28 -> ComposeHelpers.exitTransition(composableScope)
        else -> ComposeHelpers.popEnterTransition(composableScope)
    }
}
