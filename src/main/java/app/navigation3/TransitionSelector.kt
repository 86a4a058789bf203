/*
 * Picks an animation for a navigation transition by a fixed kind number, handing the transition
 * scope to one ComposeHelpers factory per kind. Only kind 1 looks at the scope's content, choosing
 * a quick or a slow tween from the route being left. Every other kind maps straight to one
 * factory. The result is typed Any?, so the caller must know which spec a given kind yields.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import app.navigation.MainRoute
import app.ui.compose.ComposeHelpers
import androidx.navigation.NavBackStackEntry

class TransitionSelector(val kind: Int) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        // Many kinds share a factory; for example, kinds 0, 2, 7 and 13 all give fadeInIntSpec. A
        // kind outside 0 to 28, such as 29 or -1, falls to fadeInTweenSpec.
        return when (kind) {
            0 -> ComposeHelpers.fadeInIntSpec(transitionScope)
            1 -> {
                // Kind 1 is the only branch that depends on the route. Routes accepted by
                // MainRoute get the quick tween, and every other route gets the slow one.
                val route = transitionScope.initialState.destination.route
                if (MainRoute.matches(route)) {
                    ComposeHelpers.quickTweenSpec(transitionScope)
                } else {
                    ComposeHelpers.slowTweenSpec(transitionScope)
                }
            }
            2 -> ComposeHelpers.fadeInIntSpec(transitionScope)
            3 -> ComposeHelpers.fadeOutTweenSpec(transitionScope)
            4 -> ComposeHelpers.fadeOutIntSpec(transitionScope)
            // Kind 5 is the only one that yields quickTweenIntSpec.
            5 -> ComposeHelpers.quickTweenIntSpec(transitionScope)
            6 -> ComposeHelpers.fadeInTweenSpec(transitionScope)
            7 -> ComposeHelpers.fadeInIntSpec(transitionScope)
            8 -> ComposeHelpers.fadeOutTweenSpec(transitionScope)
            9 -> ComposeHelpers.fadeOutIntSpec(transitionScope)
            10 -> ComposeHelpers.fadeOutTweenSpec(transitionScope)
            11 -> ComposeHelpers.fadeOutIntSpec(transitionScope)
            12 -> ComposeHelpers.fadeInTweenSpec(transitionScope)
            13 -> ComposeHelpers.fadeInIntSpec(transitionScope)
            14 -> ComposeHelpers.fadeOutTweenSpec(transitionScope)
            15 -> ComposeHelpers.fadeOutIntSpec(transitionScope)
            16 -> ComposeHelpers.fadeInIntSpec(transitionScope)
            17 -> ComposeHelpers.fadeInTweenSpec(transitionScope)
            18 -> ComposeHelpers.fadeOutIntSpec(transitionScope)
            19 -> ComposeHelpers.fadeInIntSpec(transitionScope)
            20 -> ComposeHelpers.fadeInTweenSpec(transitionScope)
            21 -> ComposeHelpers.fadeInIntSpec(transitionScope)
            22 -> ComposeHelpers.fadeOutTweenSpec(transitionScope)
            23 -> ComposeHelpers.fadeOutIntSpec(transitionScope)
            24 -> ComposeHelpers.fadeInTweenSpec(transitionScope)
            25 -> ComposeHelpers.fadeInIntSpec(transitionScope)
            26 -> ComposeHelpers.fadeOutTweenSpec(transitionScope)
            27 -> ComposeHelpers.fadeOutIntSpec(transitionScope)
            28 -> ComposeHelpers.fadeOutTweenSpec(transitionScope)
            else -> ComposeHelpers.fadeInTweenSpec(transitionScope)
        }
    }
}
