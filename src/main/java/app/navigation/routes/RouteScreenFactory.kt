/*
 * Composes a voucher screen for a navigation destination. It shows the details screen when built
 * by the constructor that takes the NavController first, and the voucher list otherwise. The
 * details path reads voucherId from the previous back stack entry, where RouteNavigator kinds 10
 * and 11 write it, and starts loading that voucher once. The list path collects its view model and
 * navigation callbacks into a VoucherScreenCallbacks holder and uses a RouteNavigator of kind 10
 * for selection.
 */
package app.navigation.routes

import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.candidate.menu.MenuActionLambda
import contextholder.ContextHolderAction as NavigatorCallback
import zalretix.ui.VoucherViewModel
import forms.FormNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import androidx.compose.material.ScaffoldState as ScreenContext
import androidx.compose.animation.AnimatedContentScope
import voucheractions.VoucherDetailsActions
import voucherdetails.VoucherScreen
import voucherlist.VoucherListScreen
import compose.wrappers.VoucherViewModel as VoucherListViewModel
import w.VoucherScreenCallbacks

class RouteScreenFactory {
    /**
     * Only the constructors set it, to 0 or 1, and every invoke reads it to pick the screen.
     */
    private val kind: Int
    private val callbacks: MenuActionLambda
    private val content: ScreenContext
    private val navController: NavController
    private val actions: FormNavigator

    @OptIn(KoinInternalApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (this.kind) {
            0 -> {
                // This is null when there is no previous entry or nothing was stored under
                // voucherId. The null is still passed to the loader and to the screen.
                val voucherId = navController.previousBackStackEntry?.savedStateHandle?.get<String>("voucherId")
                // The view model is resolved from Koin's root scope rather than the default scope
                // koinViewModel would use.
                val viewModel: VoucherViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
                val dataHolder = viewModel
                val voucherActions = VoucherDetailsActions(
                    viewModel,
                    NavigatorCallback(actions, 1),
                    NavigatorCallback(actions, 2),
                    callbacks,
                    NavigationAction(14, navController)
                )
                // The constant key makes the load start once when this branch enters composition,
                // not on every recomposition.
                LaunchedEffect(true) { voucherActions.loadVoucher(voucherId) }
                VoucherScreen(
                    voucherId = voucherId,
                    onActionResult = null,
                    formActions = content,
                    data = null,
                    dataHolder = dataHolder,
                    navigatorHolder = voucherActions,
                )
            }

            else -> {
                val viewModel: VoucherListViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
                val viewModelHolder = viewModel
                // Kind 10 keeps the selected voucher's id for the details screen and opens it.
                val onVoucherSelected = RouteNavigator(10, navController)
                val routeCallback = NavigationAction(15, navController)
                val firstCallback = NavigatorCallback(actions, 3)
                val secondCallback = NavigatorCallback(actions, 4)
                // Each property of the holder is assigned one at a time before VoucherListScreen
                // receives it.
                val callbackHolder = VoucherScreenCallbacks()
                callbackHolder.viewModel = viewModel
                callbackHolder.onVoucherSelected = onVoucherSelected
                callbackHolder.onCandidateMenu = this.callbacks
                callbackHolder.onBack = routeCallback
                callbackHolder.showLoading = firstCallback
                callbackHolder.dismissLoading = secondCallback
                VoucherListScreen(content, viewModelHolder, callbackHolder)
            }
        }
    }

    /**
     * Only parameter order tells the two constructors apart: MenuActionLambda first selects the
     * list screen, kind 1.
     */
    constructor(callbacks: MenuActionLambda, content: ScreenContext, navController: NavController, actions: FormNavigator) {
        this.kind = 1
        this.callbacks = callbacks
        this.content = content
        this.navController = navController
        this.actions = actions
    }

    /**
     * NavController first selects the details screen, kind 0.
     */
    constructor(navController: NavController, callbacks: MenuActionLambda, content: ScreenContext, actions: FormNavigator) {
        this.kind = 0
        this.navController = navController
        this.callbacks = callbacks
        this.content = content
        this.actions = actions
    }
}
