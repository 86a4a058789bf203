package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.ui.compose.ComposeHelpers

/**
 * The transitions of the claims graph's review, currency, currency conversion and report
 * destinations, by kind: 21, 25 and 29 enter, 22 and 26 exit, 23 and 27 enter on a pop, the
 * others exit on a pop.
 */
class NavigationLambdas(val kind: Int) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
        when (kind) {
            21, 25, 29 -> ComposeHelpers.fadeInTweenSpec(scope)
            22, 26 -> ComposeHelpers.fadeInIntSpec(scope)
            23, 27 -> ComposeHelpers.fadeOutTweenSpec(scope)
            else -> ComposeHelpers.fadeOutIntSpec(scope)
        }
}
