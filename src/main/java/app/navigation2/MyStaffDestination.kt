package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import kotlinx.coroutines.CoroutineScope

/**
 * The my-staff destination of the manager's my-staff graph (NavigationRouteBuilder kind 1's
 * MyStaffRoutes.MY_STAFF), moved out so that it joins before the rest of that graph: it belongs in
 * the my-staff graph (MY_STAFF_ROUTE), whose entry owns the screen's view model. The transitions
 * are the graph's own where its caller has them, the host's otherwise.
 */
fun registerMyStaffDestination(
    graph: NavGraphBuilder,
    controller: NavHostController,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    fragmentAction: Function0<Unit>,
    sessionLauncher: Function0<Unit>,
    scopeHolder: CoroutineScope,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    graph.composable(
        route = MyStaffRoutes.MY_STAFF.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        content = content(composableLambdaInstance(
            51834628, true,
            ComposableScreen(controller, sessionStore, screenContext, fragmentAction, sessionLauncher, scopeHolder)
        ))
    )
}

/**
 * The compiled content lambda as the composable type that composable() takes: it is that type's
 * JVM form (a Function4 with the composer), which a Kotlin cast to the function type would refuse,
 * as the lambda is a Function2 too.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> content(lambda: ComposableLambda): T = lambda as T
