package voucheractions

import app.candidate.menu.MenuActionLambda
import app.navigation.routes.NavigationAction
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.zalretix.domain.model.VoucherRequest
import kotlinx.coroutines.coroutineScope
import zalretix.ui.ClaimVoucherCoroutine
import zalretix.ui.FetchVoucherCoroutine
import zalretix.ui.VoucherViewModel

/**
 * What the voucher details screen (RouteScreenFactory kind 0) does through its view model: load the
 * voucher and claim it, the loading dialog shown ([contextAction]) while a request runs and
 * dismissed ([markHandled]) after; [navigationAction] leaves the screen and [menuAction] is the
 * candidate menu's action (the zalretix.ui callbacks, ActionCallback and ToggleContent, name this
 * holder AttachmentController).
 */
class VoucherDetailsActions(
    @JvmField val viewModel: VoucherViewModel,
    @JvmField val contextAction: Function0<*>,
    private val dismissLoading: Function0<*>,
    @JvmField val menuAction: MenuActionLambda,
    @JvmField val navigationAction: NavigationAction,
) {
    /** A request has come back: the loading dialog goes. */
    fun markHandled() {
        dismissLoading.invoke()
    }

    /** Loads the voucher of [voucherId] into the view model's voucher state; no id loads nothing. */
    suspend fun loadVoucher(voucherId: String?) {
        if (voucherId == null) {
            viewModel.voucherState.value = UIState(false)
            return
        }
        viewModel.voucherState.value = UIState(isLoading = true)
        contextAction.invoke()
        coroutineScope { FetchVoucherCoroutine(viewModel, voucherId).invoke(this) }
        markHandled()
    }

    /** Claims the voucher of [voucherId]; the claimed voucher lands in the claim state and is loaded again. */
    suspend fun claimVoucher(voucherId: String) {
        viewModel.claimState.value = UIState(isLoading = true)
        contextAction.invoke()
        // The claimed voucher is read as the claim lands, before the screen's VoucherContent resets it.
        val claimed = coroutineScope {
            ClaimVoucherCoroutine(viewModel, VoucherRequest(voucherId = voucherId)).invoke(this)
            viewModel.claimState.value.data
        }
        markHandled()
        // A claimed voucher is loaded again, so that it shows as owned.
        if (claimed != null) loadVoucher(voucherId)
    }
}
