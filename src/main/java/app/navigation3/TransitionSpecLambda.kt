/*
 * Picks the animation spec for a navigation transition by a fixed index. Each index maps to one of
 * the ComposeHelpers specs. Index 0 instead looks at the route being left and chooses a quick or
 * slow tween. The result is typed Any, so callers must know which spec type each index yields.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import app.navigation.MainRoute
import androidx.navigation.NavBackStackEntry
import app.ui.compose.ComposeHelpers

class TransitionSpecLambda(
    val transitionIndex: Int,
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any> {

    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): Any {
        return when (this.transitionIndex) {
            0 -> {
                // initialState is the entry being left, so index 0 picks its speed by where the
                // user came from, not where they are going.
                val entry = animatedContentTransitionScope.initialState
                val route = entry.destination.route
                // For example, leaving a route that MainRoute matches gives the quick tween, and
                // leaving any other route gives the slow one.
                if (MainRoute.matches(route))
                    ComposeHelpers.quickTweenSpec(animatedContentTransitionScope)
                else
                    ComposeHelpers.slowTweenSpec(animatedContentTransitionScope)
            }

            1, 5, 10, 15, 19, 21, 25, 27, 28 ->
                ComposeHelpers.fadeInIntSpec(animatedContentTransitionScope)

            2, 6, 11, 16, 22, 26 ->
                ComposeHelpers.fadeOutTweenSpec(animatedContentTransitionScope)

            3, 7, 9, 13, 17, 23 ->
                ComposeHelpers.fadeOutIntSpec(animatedContentTransitionScope)

            4, 8, 14, 18, 20, 24 ->
                ComposeHelpers.fadeInTweenSpec(animatedContentTransitionScope)

            12 -> ComposeHelpers.quickTweenIntSpec(animatedContentTransitionScope)

            else -> ComposeHelpers.fadeOutTweenSpec(animatedContentTransitionScope)
        }
    }
}
