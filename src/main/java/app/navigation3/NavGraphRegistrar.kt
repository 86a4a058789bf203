/*
 * Registers a group of destinations on a NavGraphBuilder when invoked as a function with that
 * builder. The group is fixed by the mode chosen through the constructors. Each destination gets
 * four transitions built from numbered ComposableScreenRouter, ScreenTransition or
 * TransitionProvider instances. The enter and exit helpers narrow these to the lambda types
 * composable() expects. Content objects are created once per invoke, and each destination lambda
 * calls their Content with its animated scope and back stack entry.
 */
package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import dashboard.DashboardContent
import motion.TransitionProvider
import report.InstantReportContent
import androidx.compose.material.ScaffoldState
import app.attachment.SessionStore
import state.ScreenState
import kotlinx.coroutines.CoroutineScope

/** Registers the wallet screens (mode 0) or the payslip screens (other modes) in a navigation graph. */
class NavGraphRegistrar private constructor(
    val mode: Int,
    val context: Context,
    val sessionStore: SessionStore,
    val screenContext: ScaffoldState,
    val screenState: ScreenState,
    val walletState: Function0<Unit>,
    val appState: Function0<Unit>,
    val navController: NavHostController,
    val walletActions: CoroutineScope,
) : (NavGraphBuilder) -> Unit {

    /**
     * Context first selects mode 1, the payslip screens. Both public constructors share the same
     * parameter names and types, so only positional order tells them apart.
     */
    constructor(
        context: Context,
        sessionStore: SessionStore,
        screenContext: ScaffoldState,
        screenState: ScreenState,
        walletState: Function0<Unit>,
        appState: Function0<Unit>,
        navController: NavHostController,
        walletActions: CoroutineScope,
    ) : this(1, context, sessionStore, screenContext, screenState, walletState, appState, navController, walletActions)

    /**
     * SessionStore first, with context and screenState last, selects mode 0, the wallet screens.
     */
    constructor(
        sessionStore: SessionStore,
        screenContext: ScaffoldState,
        walletState: Function0<Unit>,
        appState: Function0<Unit>,
        navController: NavHostController,
        walletActions: CoroutineScope,
        context: Context,
        screenState: ScreenState,
    ) : this(0, context, sessionStore, screenContext, screenState, walletState, appState, navController, walletActions)

    override fun invoke(builder: NavGraphBuilder) {
        when (mode) {
            0 -> {
                // The wallet root enters with TransitionProvider(23). Router id 17 exits, and 18
                // picks its pop-enter by whether the route the transition starts from is a main
                // route. Id 19 uses the alternate pop-exit.
                registerMyWalletDestination(
                    builder,
                    sessionStore,
                    screenContext,
                    walletState,
                    appState,
                    navController,
                    walletActions,
                    enterTransition = enter(TransitionProvider(23)),
                    exitTransition = exit(ComposableScreenRouter(17)),
                    popEnterTransition = enter(ComposableScreenRouter(18)),
                    popExitTransition = exit(ComposableScreenRouter(19)),
                )

                // Router ids 20 to 23 give the plain enter, exit, pop-enter and pop-exit in that
                // order.
                registerTransactionsDestination(
                    builder,
                    screenContext,
                    appState,
                    navController,
                    enterTransition = enter(ComposableScreenRouter(20)),
                    exitTransition = exit(ComposableScreenRouter(21)),
                    popEnterTransition = enter(ComposableScreenRouter(22)),
                    popExitTransition = exit(ComposableScreenRouter(23)),
                )

                // The content object is built once per registration and reused for every
                // composition of the destination; inside the lambda, this is the
                // AnimatedContentScope composable() provides.
                val dashboardContent = DashboardContent(context, screenContext, sessionStore, screenState, appState, navController)
                builder.composable(
                    route = WalletRoutes.MY_DASHBOARD.value,
                    enterTransition = enter(ComposableScreenRouter(24)),
                    exitTransition = exit(ComposableScreenRouter(25)),
                    popEnterTransition = enter(ComposableScreenRouter(26)),
                    popExitTransition = exit(ComposableScreenRouter(27)),
                ) { backStackEntry -> dashboardContent.Content(this, backStackEntry) }

                val instantReportContent = InstantReportContent(screenContext, navController)
                // Router id 29 is unlisted and so falls back to screenExitTransition; the pop
                // transitions come from ScreenTransition 0 and 1.
                builder.composable(
                    route = WalletRoutes.VIEW_INSTANT_REPORT.value,
                    enterTransition = enter(ComposableScreenRouter(28)),
                    exitTransition = exit(ComposableScreenRouter(29)),
                    popEnterTransition = enter(ScreenTransition(0)),
                    popExitTransition = exit(ScreenTransition(1)),
                ) { backStackEntry -> instantReportContent.Content(this, backStackEntry) }

                // The pop-exit reuses router id 16, which gives screenPopExitTransition.
                registerTransactionDetailDestination(
                    builder,
                    context,
                    screenContext,
                    navController,
                    enterTransition = enter(ScreenTransition(2)),
                    exitTransition = exit(ScreenTransition(3)),
                    popEnterTransition = enter(ScreenTransition(4)),
                    popExitTransition = exit(ComposableScreenRouter(16)),
                )
            }

            else -> {
                // The payslip list enters with the same TransitionProvider(23) as the wallet root.
                registerPayslipDestination(
                    builder,
                    enterTransition = enter(TransitionProvider(23)),
                    exitTransition = exit(ScreenTransition(5)),
                    popEnterTransition = enter(ScreenTransition(6)),
                    popExitTransition = exit(ScreenTransition(7)),
                )

                // Unlike the dashboard, the payslip view content gets no sessionStore.
                val viewPayslipContent = PayslipViewContent(context, screenContext, screenState, appState, navController)
                builder.composable(
                    route = PayslipRoutes.VIEW_PAYSLIP.value,
                    enterTransition = enter(ScreenTransition(8)),
                    exitTransition = exit(ScreenTransition(9)),
                    popEnterTransition = enter(ScreenTransition(10)),
                    popExitTransition = exit(ScreenTransition(11)),
                ) { backStackEntry -> viewPayslipContent.Content(this, backStackEntry) }
            }
        }
    }
}

// The shared transition lambdas are loosely typed; narrow them to the types composable() expects.
@Suppress("UNCHECKED_CAST")
private fun enter(transition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?) =
    transition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)

/**
 * At run time a receiver lambda and a one-argument lambda are the same function type, so the cast
 * itself succeeds. A transition that returns something other than an ExitTransition would fail
 * only when navigation calls it.
 */
@Suppress("UNCHECKED_CAST")
private fun exit(transition: (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any?) =
    transition as (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)
