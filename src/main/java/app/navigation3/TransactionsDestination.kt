package app.navigation3

import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * The transactions destination of the staff graph's wallet (NavGraphRegistrar's
 * WalletRoutes.MY_TRANSACTIONS), moved out so that it joins before the rest of that graph: it
 * belongs in the wallet graph (MY_WALLET_ROUTE), whose entry owns the screen's view model. The
 * transitions are the graph's own where its caller has them, the host's otherwise.
 */
fun registerTransactionsDestination(
    navigation: NavGraphBuilder,
    screenContext: ScaffoldState,
    appState: (() -> Unit)?,
    navController: NavController,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = WalletRoutes.MY_TRANSACTIONS.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry -> MyTransactionsRoute(screenContext, appState, navController, backStackEntry) }
}

/**
 * The transaction details destination of the same wallet graph (NavGraphRegistrar's
 * WalletRoutes.VIEW_TRANSACTION), moved out with it: a transaction of the list opens it.
 */
fun registerTransactionDetailDestination(
    navigation: NavGraphBuilder,
    context: Context,
    screenContext: ScaffoldState,
    navController: NavController,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = WalletRoutes.VIEW_TRANSACTION.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry -> TransactionDetailRoute(context, screenContext, navController, backStackEntry) }
}
