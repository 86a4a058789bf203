/*
 * Maps a caseIndex to one of the ComposeHelpers transition specs for an
 * AnimatedContentTransitionScope over NavBackStackEntry, inside a function object. Most indices
 * always pick the same helper. Indices 13 and 21 instead choose between quickTweenSpec and
 * slowTweenSpec from the route of the entry being left. Any index outside 0..28 falls back to
 * fadeOutIntSpec. The result is typed Any?, so the spec's concrete type is not checked here.
 */
package app.navigation.routes

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.ui.compose.ComposeHelpers

class ComposableRouteBuilder(
    val caseIndex: Int,
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    /**
     * p1 is passed straight to each helper, and only cases 13 and 21 read anything from it here,
     * through initialState.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
        when (this.caseIndex) {
            0 -> {
                ComposeHelpers.fadeInTweenSpec(p1)
            }
            1 -> {
                ComposeHelpers.fadeOutTweenSpec(p1)
            }
            2 -> {
                ComposeHelpers.fadeOutIntSpec(p1)
            }
            3 -> {
                ComposeHelpers.fadeInIntSpec(p1)
            }
            4 -> {
                ComposeHelpers.fadeOutTweenSpec(p1)
            }
            5 -> {
                ComposeHelpers.fadeOutIntSpec(p1)
            }
            6 -> {
                ComposeHelpers.fadeInTweenSpec(p1)
            }
            7 -> {
                ComposeHelpers.fadeInIntSpec(p1)
            }
            8 -> {
                ComposeHelpers.fadeOutTweenSpec(p1)
            }
            9 -> {
                ComposeHelpers.fadeOutTweenSpec(p1)
            }
            10 -> {
                ComposeHelpers.fadeInIntSpec(p1)
            }
            11 -> {
                ComposeHelpers.fadeOutIntSpec(p1)
            }
            12 -> {
                ComposeHelpers.fadeInIntSpec(p1)
            }
            13 -> {
                // Routes accepted by CandidateCompanion.matchesRoute get quickTweenSpec; all others get
                // slowTweenSpec.
                val route = p1.initialState.destination.route
                if (CandidateCompanion.matchesRoute(route)) ComposeHelpers.quickTweenSpec(p1) else ComposeHelpers.slowTweenSpec(p1)
            }
            14 -> {
                // 14 and 22 are the only indices that return quickTweenIntSpec unconditionally.
                ComposeHelpers.quickTweenIntSpec(p1)
            }
            15 -> {
                ComposeHelpers.fadeInTweenSpec(p1)
            }
            16 -> {
                ComposeHelpers.fadeInIntSpec(p1)
            }
            17 -> {
                ComposeHelpers.fadeOutTweenSpec(p1)
            }
            18 -> {
                ComposeHelpers.fadeOutIntSpec(p1)
            }
            19 -> {
                ComposeHelpers.fadeInTweenSpec(p1)
            }
            20 -> {
                ComposeHelpers.fadeInIntSpec(p1)
            }
            21 -> {
                // This makes the same choice as case 13: initialState is the entry the transition
                // starts from, so its destination route decides quick or slow, and a null route is
                // passed to matchesRoute as it is.
                val route = p1.initialState.destination.route
                if (CandidateCompanion.matchesRoute(route)) ComposeHelpers.quickTweenSpec(p1) else ComposeHelpers.slowTweenSpec(p1)
            }
            22 -> {
                ComposeHelpers.quickTweenIntSpec(p1)
            }
            23 -> {
                ComposeHelpers.fadeOutTweenSpec(p1)
            }
            24 -> {
                ComposeHelpers.fadeInIntSpec(p1)
            }
            25 -> {
                ComposeHelpers.fadeOutTweenSpec(p1)
            }
            26 -> {
                ComposeHelpers.fadeOutIntSpec(p1)
            }
            27 -> {
                ComposeHelpers.fadeInTweenSpec(p1)
            }
            28 -> {
                ComposeHelpers.fadeInIntSpec(p1)
            }
            else -> {
                // This branch is reached for every index above 28 and every negative index, and it
                // matches what indices 2, 5, 11, 18 and 26 return.
                ComposeHelpers.fadeOutIntSpec(p1)
            }
        }
}
