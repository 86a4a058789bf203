package app.navigation3

import coroutines.CoroutineScopeHolder
import app.navigation.routes.NavEventHandler
import app.valdadex.ui.ValdaDexViewModel
import app.attachment.SessionStore
import app.wallet.ui.WalletUiScreens
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content for a navigation destination. Kind 0 draws the assignments screen (AssignmentsRoute), and any other value
 * draws the wallet screen.
 */
class RouteScreen(
    val scope: SessionStore,
    val navHost: ScaffoldState,
    val navigator: Function0<Unit>,
    val appState: Function0<Unit>,
    val navController: NavController,
    val repository: CoroutineScopeHolder,
    val kind: Int
) : Function4<e0.j, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(animatedScope: e0.j, backStackEntry: NavBackStackEntry, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (kind) {
            // The assignments screen, moved out as AssignmentsRoute.
            0 -> {
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    AssignmentsRoute(scope, navHost, navigator, appState, navController, repository, backStackEntry)
                }
                @Suppress("UNCHECKED_CAST")
                (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
            }
            else -> {
                // Same steps as kind 0, except the parent is MY_WALLET_ROUTE and the view model is
                // ValdaDexViewModel.
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Remembers the parent route's entry for this back stack entry
                composerImpl.startReplaceGroup(1440095266)
                val entryChanged = composerImpl.changed(backStackEntry)
                var parentEntry = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (entryChanged || parentEntry === empty) {
                    // Parent lookup uses the wallet route, so the view model below lives in that
                    // entry's store rather than this destination's.
                    parentEntry = navController.getBackStackEntry(WalletRoutes.MY_WALLET_ROUTE.value)
                    composerImpl.updateRememberedValue(parentEntry)
                }
                val parentBackStackEntry = parentEntry as NavBackStackEntry?
                composerImpl.endReplaceGroup()
                // Koin view model scoped to the parent entry's view model store
                composerImpl.startReplaceableGroup(1509148315)
                val koinApplication = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApplication.b as Wj.a_2).d
                var owner = if (parentBackStackEntry == null) null else Jj.a_2(parentBackStackEntry.e(), null)
                if (owner == null) {
                    owner = f.e_2.s(composerImpl, 1509148620, composerImpl, false)
                } else {
                    composerImpl.startReplaceableGroup(1509148578)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.startReplaceableGroup(-3686552)
                val keysChanged = composerImpl.changed(null) or composerImpl.changed(null)
                var viewModel = composerImpl.rememberedValue()
                if (keysChanged || viewModel === empty) {
                    viewModel = G.h_2.z(rootScope, OwnerSupplier(owner, 6), ValdaDexViewModel::class)
                    composerImpl.updateRememberedValue(viewModel)
                }
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
                WalletUiScreens.WalletContent(
                    scope = scope,
                    navHost = navHost,
                    viewModel = viewModel as ValdaDexViewModel,
                    navigator = navigator,
                    menuNavigationEvents = NavEventHandler(repository, navHost, navController, 12),
                    onAddWalletClick = CategoryRenderer(23, navController),
                    onRequestClick = CategoryRenderer(24, navController),
                    onSendClick = CategoryRenderer(25, navController),
                    openDeposit = CategoryRenderer(26, navController),
                    openSubscriptions = CategoryRenderer(27, navController),
                    openWithdrawals = CategoryRenderer(28, navController),
                    state = appState,
                    composer = composerImpl,
                    changed = 32832
                )
            }
        }
    }
}
