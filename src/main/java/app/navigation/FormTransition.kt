package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.ui.compose.ComposeHelpers

/**
 * The transitions of the forms graph's destinations (the forms list and the add/edit form), by
 * kind: each kind stands in one slot of one destination.
 */
class FormTransition(val kind: Int) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
        when (kind) {
            // The enter and pop-enter slots fade in, the exit and pop-exit slots fade out.
            6, 8, 10 -> ComposeHelpers.fadeInTweenSpec(scope)
            else -> ComposeHelpers.fadeOutIntSpec(scope)
        }
}
