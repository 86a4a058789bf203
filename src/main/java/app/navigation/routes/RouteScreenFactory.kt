package app.navigation.routes

import androidx.navigation.NavController
import androidx.navigation.NavBackStackEntry
import T0.l_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.candidate.menu.MenuActionLambda
import callbacks.NavigatorCallback
import zalretix.ui.VoucherViewModel
import com.google.common.util.concurrent.A_2
import forms.FormNavigator
import org.koin.androidx.compose.inject
import screen.ScreenContext
import voucheractions.VoucherDetailsActions
import voucherdetails.VoucherScreen
import voucherlist.VoucherListScreen
import vouchers.VoucherListViewModel
import w.h0_2

/**
 * The screen built depends only on which constructor ran: kind 0 shows one voucher and kind 1
 * shows the voucher list.
 */
class RouteScreenFactory {
    private val kind: Int
    private val callbacks: MenuActionLambda
    private val content: ScreenContext
    private val navController: NavController
    private val actions: FormNavigator

    @Composable
    operator fun invoke(scope: e0.j, backStackEntry: NavBackStackEntry) {
        when (this.kind) {
            0 -> {
                // This is null if any call in the chain returns null. The null id is still passed
                // to both the load and the screen.
                val voucherId = navController.previousBackStackEntry?.savedStateHandle?.b<String>("voucherId")
                val viewModel: VoucherViewModel by inject()
                val dataHolder = l_2(viewModel)
                val voucherActions = VoucherDetailsActions(
                    viewModel,
                    NavigatorCallback(actions, 1),
                    NavigatorCallback(actions, 2),
                    callbacks,
                    NavigationAction(14, navController)
                )
                // The key never changes, so the voucher loads once when this entry enters
                // composition, not on every recomposition.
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
                val viewModel: VoucherListViewModel by inject()
                val viewModelHolder = A_2(viewModel)
                // Kind 10 only checks that the selection is a String. It navigates to voucher
                // details without passing the value on.
                val onVoucherSelected = RouteNavigator(10, navController)
                val routeCallback = NavigationAction(15, navController)
                val firstCallback = NavigatorCallback(actions, 3)
                val secondCallback = NavigatorCallback(actions, 4)
                val callbackHolder = h0_2()
                // All six fields are set before VoucherListScreen receives the holder.
                callbackHolder.a_3 = viewModel
                callbackHolder.b = onVoucherSelected
                callbackHolder.c = this.callbacks
                callbackHolder.d = routeCallback
                callbackHolder.e = firstCallback
                callbackHolder.f = secondCallback
                VoucherListScreen(content, viewModelHolder, callbackHolder)
            }
        }
    }

    /**
     * Putting callbacks first selects the list screen (kind 1).
     */
    constructor(callbacks: MenuActionLambda, content: ScreenContext, navController: NavController, actions: FormNavigator) {
        this.kind = 1
        this.callbacks = callbacks
        this.content = content
        this.navController = navController
        this.actions = actions
    }

    /**
     * Putting the nav controller first selects the details screen (kind 0). The two constructors
     * differ only in parameter order.
     */
    constructor(navController: NavController, callbacks: MenuActionLambda, content: ScreenContext, actions: FormNavigator) {
        this.kind = 0
        this.navController = navController
        this.callbacks = callbacks
        this.content = content
        this.actions = actions
    }
}
