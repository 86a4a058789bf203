package app.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Opens route over a cleared back stack: every entry above the graph's start is popped first.
 * With singleTop, a route already on top is not opened twice.
 */
fun NavController.navigateClear(route: String, singleTop: Boolean) {
    navigate(route) {
        popUpTo(graph.findStartDestination().id)
        launchSingleTop = singleTop
    }
}
