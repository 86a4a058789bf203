package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.navigation2.content
import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope

/**
 * The profile destination of the profile graph (NavigationRouteBuilder kind 2's
 * ProfileRoute.PROFILE + "/{associateId}"), moved out so that it joins before the rest of that
 * graph: an associate's picture in My staff (RouteNavigator kind 29) opens it on the associate's
 * id. The transitions are the graph's own where its caller has them, the host's otherwise.
 */
fun registerProfileDestination(
    graph: NavGraphBuilder,
    controller: NavHostController,
    context: Context,
    formNavigator: FormNavigator,
    screenContext: ScaffoldState,
    sessionStore: SessionStore,
    attachmentViewModel: AttachmentViewModel,
    resultHandler: Function2<*, *, *>,
    firstAction: Function0<*>,
    secondAction: Function0<*>,
    scopeHolder: CoroutineScope,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    // associateId is a required path segment and is read as a String.
    graph.composable(
        route = ProfileRoute.PROFILE.value + "/{associateId}",
        arguments = listOf(navArgument("associateId") { type = NavType.StringType }),
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        content = content(composableLambdaInstance(
            -1079605019, true,
            StaffProfileRoute(controller, context, formNavigator, screenContext, sessionStore, attachmentViewModel, resultHandler, firstAction, secondAction, scopeHolder, 2)
        ))
    )
}
