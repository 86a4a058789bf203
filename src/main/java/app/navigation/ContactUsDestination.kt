package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import contactui.ContactUsContent

/**
 * The contact-us destination of the settings graph (UiHelpers.addSettingsScreens's
 * SettingsRoute.CONTACT_US), moved out so that it joins before the rest of that graph: the links
 * to contact us (NavigateAction2 kinds 18, 21 and 27, NavigationClickAction kind 11) open it. The
 * transitions are the graph's own where its caller has them, the host's otherwise.
 */
fun registerContactUsDestination(
    navigation: NavGraphBuilder,
    context: Context,
    snackbarState: ScaffoldState,
    onBack: () -> Unit,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = SettingsRoute.CONTACT_US.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { ContactUsContent(context, snackbarState, onBack) }
}
