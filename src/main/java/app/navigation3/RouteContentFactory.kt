/*
 * Supplies an animated content transition callback whose behavior is chosen by an integer kind
 * fixed at construction. Most kinds pass the scope straight to one ComposeHelpers spec function
 * and return its result untyped. Kinds 6, 26 and 27 instead check the route of the entry being
 * left. Several kinds share a result; for example, kinds 0, 4, 10, 15, 19 and 23 all return
 * fadeOutTweenSpec.
 */
package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.navigation.MainRoute
import app.ui.compose.ComposeHelpers

class RouteContentFactory(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
    when (kind) {
      0 -> ComposeHelpers.fadeOutTweenSpec(scope)
      1 -> ComposeHelpers.fadeOutIntSpec(scope)
      2 -> ComposeHelpers.fadeInTweenSpec(scope)
      3 -> ComposeHelpers.fadeInIntSpec(scope)
      4 -> ComposeHelpers.fadeOutTweenSpec(scope)
      5 -> ComposeHelpers.fadeInIntSpec(scope)
      6 -> {
        // The transition depends on whether the previous route is a main route
        val from = scope.initialState.destination.route
        if (MainRoute.matches(from)) {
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
      12 -> ComposeHelpers.quickTweenIntSpec(scope)
      13 -> ComposeHelpers.fadeInTweenSpec(scope)
      14 -> ComposeHelpers.fadeInIntSpec(scope)
      15 -> ComposeHelpers.fadeOutTweenSpec(scope)
      16 -> ComposeHelpers.fadeOutIntSpec(scope)
      17 -> ComposeHelpers.fadeInTweenSpec(scope)
      18 -> ComposeHelpers.fadeInIntSpec(scope)
      19 -> ComposeHelpers.fadeOutTweenSpec(scope)
      20 -> ComposeHelpers.fadeOutIntSpec(scope)
      21 -> ComposeHelpers.fadeInTweenSpec(scope)
      22 -> ComposeHelpers.fadeInIntSpec(scope)
      23 -> ComposeHelpers.fadeOutTweenSpec(scope)
      24 -> ComposeHelpers.fadeOutIntSpec(scope)
      25 -> ComposeHelpers.fadeInIntSpec(scope)
      26 -> {
        // initialState is the entry being navigated away from; leaving a main route returns
        // quickTweenSpec, otherwise slowTweenSpec, exactly as kinds 6 and 27 do.
        val from = scope.initialState.destination.route
        if (MainRoute.matches(from)) {
          ComposeHelpers.quickTweenSpec(scope)
        } else {
          ComposeHelpers.slowTweenSpec(scope)
        }
      }
      27 -> {
        val from = scope.initialState.destination.route
        if (MainRoute.matches(from)) {
          ComposeHelpers.quickTweenSpec(scope)
        } else {
          ComposeHelpers.slowTweenSpec(scope)
        }
      }
      28 -> ComposeHelpers.quickTweenIntSpec(scope)
      else -> ComposeHelpers.fadeInTweenSpec(scope)
    }
}
