package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.navigation.MainRoute
import app.ui.compose.ComposeHelpers

/**
 * The transitions of the training graph's destinations (training, course, external course and
 * quiz), by kind: each kind stands in one slot of one destination.
 */
class TransitionFactory(val kind: Int) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
        when (kind) {
            3, 6, 13 -> ComposeHelpers.fadeInTweenSpec(scope)
            0, 4, 7, 10 -> ComposeHelpers.fadeInIntSpec(scope)
            1, 8 -> ComposeHelpers.fadeOutTweenSpec(scope)
            // Back to the training list: quick from a main screen, slow from any other.
            11 -> if (MainRoute.matches(scope.initialState.destination.route)) {
                ComposeHelpers.quickTweenSpec(scope)
            } else {
                ComposeHelpers.slowTweenSpec(scope)
            }
            12 -> ComposeHelpers.quickTweenIntSpec(scope)
            else -> ComposeHelpers.fadeOutIntSpec(scope)
        }
}
