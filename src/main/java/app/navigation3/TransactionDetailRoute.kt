package app.navigation3

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui.calendar.WalletUiHelpers
import app.valdadex.ui.ValdaDexViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/**
 * A wallet transaction's details (NavRouteContent's wallet kind, the transaction.TransactionContent
 * of the wallet graph, moved out so that it joins before that class's other kinds): the transaction
 * that the list selected (ValdaDexViewModel.selectedMonth), over the view model of the wallet
 * graph's entry, which the transactions screen shares. Its link goes to contact us (NavigateAction2
 * kind 21); the back arrow pops (kind 22).
 */
@OptIn(KoinInternalApi::class)
@Composable
fun TransactionDetailRoute(
    context: Context,
    host: ScaffoldState,
    navController: NavController,
    backStackEntry: NavBackStackEntry,
) {
    // Throws when the wallet graph (MY_WALLET_ROUTE) is not on the back stack.
    val walletEntry = remember(backStackEntry) {
        navController.getBackStackEntry(WalletRoutes.MY_WALLET_ROUTE.value)
    }
    val rootScope = GlobalContext.get().scopeRegistry.rootScope
    val viewModel: ValdaDexViewModel = koinViewModel(viewModelStoreOwner = walletEntry, scope = rootScope)
    WalletUiHelpers.TransactionDetailScreen(
        context, host, viewModel, NavigateAction2(21, navController), NavigateAction2(22, navController),
    )
}
