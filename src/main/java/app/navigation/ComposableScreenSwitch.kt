/*
 * Chooses a transition for a navigation destination from the selector fixed at construction, in
 * the same way as ComposableScreenMapper but with a different order and two more builders. Most
 * cases return a fixed ComposeHelpers spec. Selectors 6, 13 and 20 decide at call time by looking
 * at the route of the entry being left (initialState): they use quickTweenSpec when
 * MainRoute.matches accepts that route and slowTweenSpec otherwise. Each of those three is
 * followed by a case that returns quickTweenIntSpec.
 */
package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentTransitionScope
import app.ui.compose.ComposeHelpers

class ComposableScreenSwitch(private val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // Throws ClassCastException if the argument is not a transition scope.
        val scope = obj as AnimatedContentTransitionScope<NavBackStackEntry>
        return when (selector) {
            0 -> ComposeHelpers.fadeOutIntSpec(scope)
            1 -> ComposeHelpers.fadeInTweenSpec(scope)
            2 -> ComposeHelpers.fadeInIntSpec(scope)
            3 -> ComposeHelpers.fadeOutTweenSpec(scope)
            4 -> ComposeHelpers.fadeOutIntSpec(scope)
            5 -> ComposeHelpers.fadeInIntSpec(scope)
            6 -> {
                                // The choice depends on where the navigation starts, not where it
                                // goes, so the same destination can animate at two speeds
                                // depending on the screen it was reached from.
                                val backStackEntry = scope.initialState
                if (MainRoute.matches(backStackEntry.destination.route)) {
                    ComposeHelpers.quickTweenSpec(scope)
                } else {
                    ComposeHelpers.slowTweenSpec(scope)
                }
            }
            7 -> ComposeHelpers.quickTweenIntSpec(scope)
            8 -> ComposeHelpers.fadeInTweenSpec(scope)
            9 -> ComposeHelpers.fadeInIntSpec(scope)
            10 -> ComposeHelpers.fadeOutTweenSpec(scope)
            11 -> ComposeHelpers.fadeOutIntSpec(scope)
            12 -> ComposeHelpers.fadeInIntSpec(scope)
            13 -> {
                val backStackEntry2 = scope.initialState
                if (MainRoute.matches(backStackEntry2.destination.route)) {
                    ComposeHelpers.quickTweenSpec(scope)
                } else {
                    ComposeHelpers.slowTweenSpec(scope)
                }
            }
            14 -> ComposeHelpers.quickTweenIntSpec(scope)
            15 -> ComposeHelpers.fadeInTweenSpec(scope)
            16 -> ComposeHelpers.fadeInIntSpec(scope)
            17 -> ComposeHelpers.fadeOutTweenSpec(scope)
            18 -> ComposeHelpers.fadeOutIntSpec(scope)
            19 -> ComposeHelpers.fadeInIntSpec(scope)
            20 -> {
                val backStackEntry3 = scope.initialState
                if (MainRoute.matches(backStackEntry3.destination.route)) {
                    ComposeHelpers.quickTweenSpec(scope)
                } else {
                    ComposeHelpers.slowTweenSpec(scope)
                }
            }
            21 -> ComposeHelpers.quickTweenIntSpec(scope)
            22 -> ComposeHelpers.fadeInTweenSpec(scope)
            23 -> ComposeHelpers.fadeInIntSpec(scope)
            24 -> ComposeHelpers.fadeOutTweenSpec(scope)
            25 -> ComposeHelpers.fadeOutIntSpec(scope)
            26 -> ComposeHelpers.fadeInTweenSpec(scope)
            27 -> ComposeHelpers.fadeInIntSpec(scope)
            // Selectors outside 0 to 28 reach the final branch and get fadeOutIntSpec.
            28 -> ComposeHelpers.fadeOutTweenSpec(scope)
            else -> ComposeHelpers.fadeOutIntSpec(scope)
        }
    }
}
