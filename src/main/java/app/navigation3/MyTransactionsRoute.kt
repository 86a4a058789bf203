package app.navigation3

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.compose.helpers.MyWalletScreen
import app.valdadex.ui.ValdaDexViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * The wallet's transactions (ComposableRoute's page 3, moved out so that it joins before that
 * class's other pages): the transactions between two dates, over the ValdaDexViewModel of the
 * wallet graph's entry, so that the wallet's screens share it. A transaction opens its details
 * (NavigateAction2 kind 15); the back arrow pops (kind 16).
 */
@OptIn(KoinInternalApi::class)
@Composable
fun MyTransactionsRoute(
    host: ScaffoldState,
    modifier: (() -> Unit)?,
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    // Keyed on backStackEntry, so the block reruns only when the entry changes. It throws when the
    // wallet graph (MY_WALLET_ROUTE) is not on the back stack.
    val mainActivity = remember(backStackEntry) {
        navController.getBackStackEntry(WalletRoutes.MY_WALLET_ROUTE.value)
    }
    val navigateAction2Handler = NavigateAction2(15, navController)
    val navActionHandler = NavigateAction2(16, navController)
    // Throws when Koin has not been started, so it must be started before this route composes.
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    // The wallet entry's store owns the view model.
    val viewModel: ValdaDexViewModel = koinViewModel(viewModelStoreOwner = mainActivity, scope = rootScope)
    MyWalletScreen(host, viewModel, navigateAction2Handler, modifier, navActionHandler)
}
