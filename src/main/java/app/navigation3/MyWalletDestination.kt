package app.navigation3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.attachment.SessionStore
import app.navigation.routes.NavEventHandler
import app.valdadex.ui.ValdaDexViewModel
import app.wallet.ui.WalletUiScreens
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The start of the staff graph's wallet graph (NavGraphRegistrar's WalletRoutes.MY_WALLET), moved
 * out so that it joins before the rest of that graph: the wallet's balance. The transitions are
 * the graph's own where its caller has them, the host's otherwise.
 */
fun registerMyWalletDestination(
    navigation: NavGraphBuilder,
    sessionStore: SessionStore,
    screenContext: ScaffoldState,
    navigator: () -> Unit,
    appState: () -> Unit,
    navController: NavController,
    scope: CoroutineScope,
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
) {
    navigation.composable(
        route = WalletRoutes.MY_WALLET.value,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { backStackEntry -> MyWalletRoute(sessionStore, screenContext, navigator, appState, navController, scope, backStackEntry) }
}

/**
 * The wallet's start (RouteScreen's wallet kind, moved out so that it joins before its assignments
 * kind): WalletUiScreens.WalletContent over the ValdaDexViewModel of the wallet graph's entry
 * (MY_WALLET_ROUTE), which the transactions and a transaction's details share. Its links are
 * NavigateAction2 kinds 23 to 28 (notifications, the dashboard, a transaction, the transactions,
 * contact us, the chat room); the quick menu's module routes go through NavEventHandler kind 12.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun MyWalletRoute(
    scope: SessionStore,
    navHost: ScaffoldState,
    navigator: () -> Unit,
    appState: () -> Unit,
    navController: NavController,
    repository: CoroutineScope,
    backStackEntry: NavBackStackEntry,
) {
    // Keyed on backStackEntry; it throws when the wallet graph is not on the back stack.
    val walletEntry = remember(backStackEntry) { navController.getBackStackEntry(WalletRoutes.MY_WALLET_ROUTE.value) }
    val viewModel: ValdaDexViewModel = koinViewModel(viewModelStoreOwner = walletEntry, scope = GlobalContext.get().scopeRegistry.rootScope)
    WalletUiScreens.WalletContent(
        scope, navHost, viewModel, navigator, NavEventHandler(repository, navHost, navController, 12),
        NavigateAction2(23, navController), NavigateAction2(24, navController), NavigateAction2(25, navController),
        NavigateAction2(26, navController), NavigateAction2(27, navController), NavigateAction2(28, navController),
        appState,
    )
}
