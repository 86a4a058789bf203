package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import kotlinx.coroutines.CoroutineScope
import settingsui.SettingsContent

/**
 * The start of the settings graph (UiHelpers.addSettingsScreens's SettingsRoute.SETTINGS), moved
 * out so that it joins before the rest of that graph: the settings rows. The transitions are the
 * graph's own where its caller has them, the host's otherwise.
 */
fun registerSettingsDestination(
    navigation: NavGraphBuilder,
    context: Context,
    onLogout: (() -> Unit)?,
    onDeleteAccount: (() -> Unit)?,
    onBack: () -> Unit,
    onLanguageChange: (() -> Unit)?,
    snackbarState: ScaffoldState,
    scope: CoroutineScope,
    navController: NavController,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = SettingsRoute.SETTINGS.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { SettingsContent(context, onLogout, onDeleteAccount, onBack, onLanguageChange, snackbarState, scope, navController) }
}
