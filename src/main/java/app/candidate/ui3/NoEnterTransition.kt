package app.candidate.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.navigation.NavBackStackEntry

/**
 * LambdaDispatcher's case 23, moved out: the enter transition of a graph's first destination
 * (the forms list, the weekly roster), none. LambdaDispatcher merges it with library internals.
 */
class NoEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = EnterTransition.None
}
