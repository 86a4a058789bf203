package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import faqui.FaqScreens

/**
 * The FAQ destinations of the settings graph (UiHelpers.addSettingsScreens's SettingsRoute.FAQ and
 * FAQ_DETAIL), moved out so that they join before the rest of that graph: the settings' FAQ row
 * (NavigationClickAction kind 10) opens the list, a question (RouteNavigator kind 22) its answer.
 * The transitions are the graph's own where its caller has them, the host's otherwise.
 */
fun registerFaqDestination(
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
        route = SettingsRoute.FAQ.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { FaqScreens.FaqScreen(snackbarState, onBack, navController) }
}

/** The FAQ detail: the answer of the question that the FAQ list opened. */
fun registerFaqDetailDestination(
    navigation: NavGraphBuilder,
    navController: NavController,
    onBack: () -> Unit,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = SettingsRoute.FAQ_DETAIL.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { FaqScreens.FaqDetailScreen(navController, onBack) }
}
