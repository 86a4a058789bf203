package app.navigation3

import assignments.AssignmentScreens
import kotlinx.coroutines.CoroutineScope
import app.home.HomeViewModel
import navactions.NavAction
import app.navigation.routes.NavEventHandler
import app.leave.ui2.FieldSupplier
import app.valdadex.ui.ValdaDexViewModel
import app.attachment.SessionStore
import androidx.compose.material.ScaffoldState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Content for a navigation destination. Kind 0 draws the assignments screen, and any other value
 * draws the wallet screen (MyWalletRoute).
 */
class RouteScreen(
    val scope: SessionStore,
    val navHost: ScaffoldState,
    val navigator: Function0<Unit>,
    val appState: Function0<Unit>,
    val navController: NavController,
    val repository: CoroutineScope,
    val kind: Int
) : Function4<e0.j, NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(animatedScope: e0.j, backStackEntry: NavBackStackEntry, composer: androidx.compose.runtime.Composer, changed: Int) {
        when (kind) {
            0 -> {
                // This cast throws ClassCastException if a different composer implementation is
                // passed in.
                val composerImpl = composer as androidx.compose.runtime.Composer
                // Remembers the parent route's entry for this back stack entry
                composerImpl.startReplaceGroup(1926442052)
                val entryChanged = composerImpl.changed(backStackEntry)
                var parentEntry = composerImpl.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // The parent entry lookup runs again only when backStackEntry differs from the
                // remembered one or nothing is remembered yet. Otherwise the cached entry is
                // reused.
                if (entryChanged || parentEntry === empty) {
                    parentEntry = navController.getBackStackEntry(AssignmentRoutes.ASSIGNMENTS_ROUTE.value)
                    composerImpl.updateRememberedValue(parentEntry)
                }
                val parentBackStackEntry = parentEntry as NavBackStackEntry?
                composerImpl.endReplaceGroup()
                // Koin view model scoped to the parent entry's view model store
                composerImpl.startReplaceableGroup(1509148315)
                // Throws if Koin has not been started before this destination is composed.
                val koinApplication = Oj.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")
                val rootScope = (koinApplication.b as Wj.a_2).d
                var owner = if (parentBackStackEntry == null) null else Jj.a_2(parentBackStackEntry.e(), null)
                // With no parent entry, the owner comes from the current composition instead. The
                // view model is then not tied to the parent route's entry.
                if (owner == null) {
                    owner = f.e_2.s(composerImpl, 1509148620, composerImpl, false)
                } else {
                    composerImpl.startReplaceableGroup(1509148578)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.startReplaceableGroup(-3686552)
                // Both keys are always null, so after the first pass the remembered view model is
                // kept unless the slot is empty.
                val keysChanged = composerImpl.changed(null) or composerImpl.changed(null)
                var viewModel = composerImpl.rememberedValue()
                if (keysChanged || viewModel === empty) {
                    viewModel = G.h_2.z(rootScope, FieldSupplier(owner, 21), HomeViewModel::class)
                    composerImpl.updateRememberedValue(viewModel)
                }
                // These two calls close the groups opened by X(-3686552) and X(1509148315). They
                // must stay paired with those opens.
                composerImpl.endReplaceGroup()
                composerImpl.endReplaceGroup()
                AssignmentScreens.AssignmentsContent(
                    scope = scope,
                    navHost = navHost,
                    viewModel = viewModel as HomeViewModel,
                    menuNavigationEvents = NavEventHandler(repository, navHost, navController, 8),
                    navigator = navigator,
                    toSplitPayment = NavAction(18, navController),
                    toOneTimePayment = NavAction(19, navController),
                    state = appState,
                    composer = composerImpl,
                    changed = 4104
                )
            }
            else -> {
                // The wallet's start: moved out to MyWalletRoute (MyWalletDestination.kt); this
                // compiled-form call hands on to it.
                val content: @androidx.compose.runtime.Composable () -> Unit = {
                    MyWalletRoute(scope, navHost, navigator, appState, navController, repository, backStackEntry)
                }
                @Suppress("UNCHECKED_CAST")
                (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
            }
        }
    }
}
