package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import screens.ChangePasswordContent

/**
 * The change-password destination of the settings graph (UiHelpers.addSettingsScreens's
 * SettingsRoute.CHANGE_PASSWORD), moved out so that it joins before the rest of that graph: the
 * settings' Change password row opens it. The transitions are the graph's own where its caller has
 * them, the host's otherwise. The form's result dialog, dismissed after a change, goes back on
 * [navController].
 */
fun registerChangePasswordDestination(
    navigation: NavGraphBuilder,
    snackbarState: ScaffoldState,
    onBack: () -> Unit,
    navController: NavController,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = SettingsRoute.CHANGE_PASSWORD.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { ChangePasswordContent(onBack, navController) }
}
