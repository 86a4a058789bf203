package app.ui.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import app.attachment.SessionStore
import app.navigation.NotificationsRoute
import app.notifications.ui.registerNotificationsDestination

/**
 * The transitions of the staff nav graph's destinations. The graph hands them out by slot:
 * fadeInTweenSpec enters, fadeInIntSpec exits, fadeOutTweenSpec enters on a pop (quickTweenSpec
 * when the screen popped is a main one, slowTweenSpec otherwise) and fadeOutIntSpec or
 * quickTweenIntSpec exits on a pop. addNotificationsDestination adds the graph's notifications graph.
 */
object ComposeHelpers {

    private const val DURATION = 300
    private const val QUICK_DURATION = 150

    @JvmStatic
    fun fadeInTweenSpec(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(tween(DURATION))

    @JvmStatic
    fun fadeInIntSpec(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(tween(DURATION))

    @JvmStatic
    fun fadeOutTweenSpec(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(tween(DURATION))

    @JvmStatic
    fun fadeOutIntSpec(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(tween(DURATION))

    @JvmStatic
    fun quickTweenSpec(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(tween(QUICK_DURATION))

    @JvmStatic
    fun slowTweenSpec(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
        fadeIn(tween(DURATION))

    @JvmStatic
    fun quickTweenIntSpec(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(tween(QUICK_DURATION))

    /** The notifications graph: its one screen, the notifications list (ActionLambda kind 0's). */
    @JvmStatic
    fun addNotificationsDestination(
        host: NavGraphBuilder,
        sharedPrefs: SessionStore,
        session: ScaffoldState,
        navController: NavController,
        onNavigateToHome: () -> Unit,
    ) {
        host.navigation(NotificationsRoute.NOTIFICATIONS.value, NotificationsRoute.NOTIFICATIONS_ROUTE.value) {
            registerNotificationsDestination(this, session, sharedPrefs, onNavigateToHome, navController)
        }
    }
}
