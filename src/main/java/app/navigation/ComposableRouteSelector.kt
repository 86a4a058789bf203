/*
 * Picks an animated transition for a navigation destination by a fixed index, in the shape of a
 * function of the transition scope. Most indexes just forward the scope to a ComposeHelpers
 * function, and many indexes share the same one. Only index 18 looks at the scope itself.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.ui.transitions.ComposeHelpers

class ComposableRouteSelector(
    val index: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    /**
     * The same index always calls the same helper, and with the result type Any? the helper's
     * value is returned unchanged.
     */
    override fun invoke(
        scope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): Any? {
    // Indexes outside 0 to 28, negatives included, fall to fadeOutTweenSpec instead of failing.
    return when (index) {
        0 -> ComposeHelpers.enterTransition(scope)
        1 -> ComposeHelpers.enterTransition(scope)
        2 -> ComposeHelpers.exitTransition(scope)
        3 -> ComposeHelpers.fadeOutTweenSpec(scope)
        4 -> ComposeHelpers.popExitTransition(scope)
        5 -> ComposeHelpers.exitTransition(scope)
        6 -> ComposeHelpers.alternateEnterTransition(scope)
        7 -> ComposeHelpers.alternateExitTransition(scope)
        8 -> ComposeHelpers.enterTransition(scope)
        9 -> ComposeHelpers.exitTransition(scope)
        10 -> ComposeHelpers.fadeOutTweenSpec(scope)
        11 -> ComposeHelpers.popExitTransition(scope)
        12 -> ComposeHelpers.enterTransition(scope)
        13 -> ComposeHelpers.exitTransition(scope)
        14 -> ComposeHelpers.fadeOutTweenSpec(scope)
        15 -> ComposeHelpers.popExitTransition(scope)
        16 -> ComposeHelpers.fadeOutTweenSpec(scope)
        17 -> ComposeHelpers.exitTransition(scope)
        18 -> {
            // Choose the transition by the route of the initial destination
            val route = scope.initialState.destination.route
            // If the initial state's route is one that MainRoute contains, the main-route enter is
            // used; any other route gets the alternate enter.
            if (MainRoute.containsRoute(route)) ComposeHelpers.mainRouteEnterTransition(scope)
            else ComposeHelpers.alternateEnterTransition(scope)
        }
        19 -> ComposeHelpers.alternateExitTransition(scope)
        20 -> ComposeHelpers.enterTransition(scope)
        21 -> ComposeHelpers.exitTransition(scope)
        22 -> ComposeHelpers.fadeOutTweenSpec(scope)
        23 -> ComposeHelpers.popExitTransition(scope)
        24 -> ComposeHelpers.enterTransition(scope)
        25 -> ComposeHelpers.exitTransition(scope)
        26 -> ComposeHelpers.popExitTransition(scope)
        27 -> ComposeHelpers.enterTransition(scope)
        28 -> ComposeHelpers.exitTransition(scope)
        else -> ComposeHelpers.fadeOutTweenSpec(scope)
    }
    }
}
