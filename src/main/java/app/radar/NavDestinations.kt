/*
 * Adds destinations to a navigation graph. addNestedGraph builds a child graph on the parent's
 * navigator provider, lets the caller fill it, then attaches it to the parent.
 * addDeepLinkDestination registers one composable route with its four transitions and works out
 * its argument list from a defaults bit mask.
 */
package app.radar

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

// A nested graph and a composable destination, as the candidate graph adds them (moved out of
// RadarCore's navigation and addComposable, under the names that their callers use).

fun addNestedGraph(
    navGraphBuilder: NavGraphBuilder,
    startDestination: String,
    route: String,
    builder: (NavGraphBuilder) -> Unit
) {
    // The child shares the parent's provider so it can hold the same destination kinds; route
    // names the child and startDestination is its first screen.
    val graphBuilder = NavGraphBuilder(navGraphBuilder.provider, startDestination, route)
    // The caller fills the child before it is built, so any destination it adds ends up in the
    // graph.
    builder.invoke(graphBuilder)
    val graph = graphBuilder.build()
    for (argument in emptyList<NamedNavArgument>()) {
        graph.addArgument(argument.name, argument.argument)
    }
    for (deepLink in emptyList<NavDeepLink>()) {
        graph.addDeepLink(deepLink)
    }
    // The built child is added to the parent like any single destination.
    navGraphBuilder.addDestination(graph)
}

fun addDeepLinkDestination(
    navGraphBuilder: NavGraphBuilder,
    route: String,
    arguments: List<NamedNavArgument>?,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)?,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)?,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    defaultsMask: Int
) {
    // Bit 2 of defaultsMask means arguments was left at its default, so none are used. A mask of 2
    // gives an empty list, a mask of 1 keeps the passed list, and a null list also becomes empty.
    val resolvedArguments = if (defaultsMask and 2 != 0) emptyList() else arguments.orEmpty()
    // No deep links are registered here; the four transitions and the content are handed on
    // unchanged.
    navGraphBuilder.composable(
        route = route,
        arguments = resolvedArguments,
        deepLinks = emptyList(),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        content = content
    )
}
