/*
 * Maps an integer id to one of the shared screen transitions, so one class can be passed as many
 * different transition lambdas to navigation destinations. invoke switches on the id fixed at
 * construction. Most ids run through enter, exit, pop-enter and pop-exit in turn. Ids 1 and 18
 * pick a pop-enter animation by the route the transition starts from, and ids 2 and 19 use the
 * alternate pop-exit. The result is typed Any?, so callers must narrow it to an enter or exit
 * transition themselves.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.navigation.MainRoute
import transitions.alternatePopExitTransition
import transitions.popEnterFromMainRoute
import transitions.popEnterFromOtherRoute
import transitions.screenEnterTransition
import transitions.screenExitTransition
import transitions.screenPopEnterTransition
import transitions.screenPopExitTransition

/** Shared screen transitions, selected by [id]. */
class ComposableScreenRouter(val id: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    /**
     * The id decides the animation family, so an id used as an enter transition must map to an
     * enter animation; for example 3, 7, 11, 15, 20, 24 and 28 all give screenEnterTransition.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = when (id) {
        0 -> scope.screenPopExitTransition()
        1 -> {
            // Coming back from a main route uses its own pop-enter animation.
            val route = scope.initialState.destination.route
            if (MainRoute.isMainRoute(route)) scope.popEnterFromMainRoute() else scope.popEnterFromOtherRoute()
        }
        2 -> scope.alternatePopExitTransition()
        3 -> scope.screenEnterTransition()
        4 -> scope.screenExitTransition()
        5 -> scope.screenPopEnterTransition()
        6 -> scope.screenPopExitTransition()
        7 -> scope.screenEnterTransition()
        8 -> scope.screenExitTransition()
        9 -> scope.screenPopEnterTransition()
        10 -> scope.screenPopExitTransition()
        11 -> scope.screenEnterTransition()
        12 -> scope.screenExitTransition()
        13 -> scope.screenPopEnterTransition()
        14 -> scope.screenPopExitTransition()
        15 -> scope.screenEnterTransition()
        16 -> scope.screenPopExitTransition()
        17 -> scope.screenExitTransition()
        // Same rule as id 1: if MainRoute.isMainRoute accepts the starting destination's route,
        // popEnterFromMainRoute is used; any other route, including a null one if isMainRoute
        // accepts null, gets popEnterFromOtherRoute.
        18 -> {
            val route = scope.initialState.destination.route
            if (MainRoute.isMainRoute(route)) scope.popEnterFromMainRoute() else scope.popEnterFromOtherRoute()
        }
        19 -> scope.alternatePopExitTransition()
        20 -> scope.screenEnterTransition()
        21 -> scope.screenExitTransition()
        22 -> scope.screenPopEnterTransition()
        23 -> scope.screenPopExitTransition()
        24 -> scope.screenEnterTransition()
        25 -> scope.screenExitTransition()
        26 -> scope.screenPopEnterTransition()
        27 -> scope.screenPopExitTransition()
        // Id 28 is the last listed case; id 29, which NavGraphRegistrar passes, and any negative
        // or larger id fall to the else branch and get screenExitTransition.
        28 -> scope.screenEnterTransition()
        else -> scope.screenExitTransition()
    }
}
