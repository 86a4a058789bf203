package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.navigation.MainRoute
import vk.ComposeHelpers

/**
 * Each kind picks one transition and several kinds share the same helper, so kind numbers must
 * match those used by whoever builds this. Any kind outside 0..28 falls back to the enter
 * transition.
 */
class RouteContentFactory(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
  override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
    when (kind) {
      0 -> ComposeHelpers.popEnterTransition(scope)
      1 -> ComposeHelpers.popExitTransition(scope)
      2 -> ComposeHelpers.enterTransition(scope)
      3 -> ComposeHelpers.exitTransition(scope)
      4 -> ComposeHelpers.popEnterTransition(scope)
      5 -> ComposeHelpers.exitTransition(scope)
      6 -> {
        // The transition depends on whether the previous route is a main route
        val from = scope.initialState.destination.route
        if (MainRoute.matches(from)) {
          ComposeHelpers.fromMainRouteTransition(scope)
        } else {
          ComposeHelpers.fromOtherRouteTransition(scope)
        }
      }
      7 -> ComposeHelpers.defaultTransition(scope)
      8 -> ComposeHelpers.enterTransition(scope)
      9 -> ComposeHelpers.exitTransition(scope)
      10 -> ComposeHelpers.popEnterTransition(scope)
      11 -> ComposeHelpers.popExitTransition(scope)
      12 -> ComposeHelpers.defaultTransition(scope)
      13 -> ComposeHelpers.enterTransition(scope)
      14 -> ComposeHelpers.exitTransition(scope)
      15 -> ComposeHelpers.popEnterTransition(scope)
      16 -> ComposeHelpers.popExitTransition(scope)
      17 -> ComposeHelpers.enterTransition(scope)
      18 -> ComposeHelpers.exitTransition(scope)
      19 -> ComposeHelpers.popEnterTransition(scope)
      20 -> ComposeHelpers.popExitTransition(scope)
      21 -> ComposeHelpers.enterTransition(scope)
      22 -> ComposeHelpers.exitTransition(scope)
      23 -> ComposeHelpers.popEnterTransition(scope)
      24 -> ComposeHelpers.popExitTransition(scope)
      25 -> ComposeHelpers.exitTransition(scope)
      26 -> {
        // Same choice as kind 6: initialState is the entry being left, so the transition depends
        // on where navigation came from.
        val from = scope.initialState.destination.route
        if (MainRoute.matches(from)) {
          ComposeHelpers.fromMainRouteTransition(scope)
        } else {
          ComposeHelpers.fromOtherRouteTransition(scope)
        }
      }
      27 -> {
        // Same choice as kind 6, again keyed on the route being left.
        val from = scope.initialState.destination.route
        if (MainRoute.matches(from)) {
          ComposeHelpers.fromMainRouteTransition(scope)
        } else {
          ComposeHelpers.fromOtherRouteTransition(scope)
        }
      }
      28 -> ComposeHelpers.defaultTransition(scope)
      else -> ComposeHelpers.enterTransition(scope)
    }
}
