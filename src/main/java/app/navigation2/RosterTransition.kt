package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.ui.compose.ComposeHelpers

/**
 * The transitions of the weekly roster graph's destinations (the weekly roster and a shift's view), by
 * kind: each kind stands in one slot of one destination.
 */
class RosterTransition(val kind: Int) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
        when (kind) {
            // The enter and pop-enter slots fade in, the exit and pop-exit slots fade out.
            7, 9, 11 -> ComposeHelpers.fadeInTweenSpec(scope)
            else -> ComposeHelpers.fadeOutIntSpec(scope)
        }
}
