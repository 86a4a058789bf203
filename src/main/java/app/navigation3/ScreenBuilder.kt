/*
 * Maps an integer id to a navigation transition: invoke switches on id and returns one
 * ComposeHelpers spec built from the given AnimatedContentTransitionScope. Ids 13, 16 and 23
 * choose between a quick and a slow tween by testing the route being left with MainRoute.matches.
 * Any id outside 0 to 28 falls through to fadeOutTweenSpec. AppNavGraph builds instances with ids
 * 18 to 29 and passes them beside screen content.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import app.navigation.MainRoute
import app.ui.compose.ComposeHelpers
import androidx.navigation.NavBackStackEntry

/**
 * id is fixed at construction, so an instance always picks the same branch; only ids 13, 16 and 23
 * vary with the back-stack entry.
 */
class ScreenBuilder(
    val id: Int
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    /**
     * The result is typed Any?, so each branch hands back whatever its ComposeHelpers call
     * returns, unchanged.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        when (this.id) {
            0 -> return ComposeHelpers.fadeInIntSpec(p1);
            1 -> return ComposeHelpers.fadeOutTweenSpec(p1);
            2 -> return ComposeHelpers.fadeOutIntSpec(p1);
            3 -> return ComposeHelpers.fadeInTweenSpec(p1);
            4 -> return ComposeHelpers.fadeInIntSpec(p1);
            5 -> return ComposeHelpers.fadeOutTweenSpec(p1);
            6 -> return ComposeHelpers.fadeOutIntSpec(p1);
            7 -> return ComposeHelpers.fadeInTweenSpec(p1);
            8 -> return ComposeHelpers.fadeInIntSpec(p1);
            9 -> return ComposeHelpers.fadeOutTweenSpec(p1);
            10 -> return ComposeHelpers.fadeOutIntSpec(p1);
            11 -> return ComposeHelpers.fadeInIntSpec(p1);
            12 -> return ComposeHelpers.fadeInIntSpec(p1);
            13 -> {
                // Cases 16 and 23 repeat this branch, so keep all three in step.
                val route = p1.initialState.destination.route
                if (MainRoute.matches(route)) {
                    return ComposeHelpers.quickTweenSpec(p1)
                }
                return ComposeHelpers.slowTweenSpec(p1)
            }

            14 -> return ComposeHelpers.quickTweenIntSpec(p1)
            15 -> return ComposeHelpers.fadeInIntSpec(p1)
            16 -> {
                val route = p1.initialState.destination.route
                if (MainRoute.matches(route)) {
                    return ComposeHelpers.quickTweenSpec(p1)
                }
                return ComposeHelpers.slowTweenSpec(p1)
            }

            17 -> return ComposeHelpers.quickTweenIntSpec(p1)
            18 -> return ComposeHelpers.fadeInIntSpec(p1)
            19 -> return ComposeHelpers.fadeInTweenSpec(p1)
            20 -> return ComposeHelpers.fadeOutTweenSpec(p1)
            21 -> return ComposeHelpers.fadeOutIntSpec(p1)
            22 -> return ComposeHelpers.fadeInIntSpec(p1)
            23 -> {
                val route = p1.initialState.destination.route
                if (MainRoute.matches(route)) {
                    return ComposeHelpers.quickTweenSpec(p1)
                }
                return ComposeHelpers.slowTweenSpec(p1)
            }

            24 -> return ComposeHelpers.quickTweenIntSpec(p1)
            25 -> return ComposeHelpers.fadeInTweenSpec(p1)
            26 -> return ComposeHelpers.fadeInIntSpec(p1)
            27 -> return ComposeHelpers.fadeOutTweenSpec(p1)
            28 -> return ComposeHelpers.fadeOutIntSpec(p1)
        }
        // Reached for ids below 0 or above 28; AppNavGraph's ScreenBuilder(29) ends up here.
        return ComposeHelpers.fadeOutTweenSpec(p1)
    }
}
