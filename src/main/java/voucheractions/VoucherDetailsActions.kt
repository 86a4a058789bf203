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
 * voucher and claim it, the loading dialog shown ([showLoading]) while a request runs and dismissed
 * ([dismissLoading]) after; [onBack] leaves the screen. [menuAction] is the candidate menu's action.
 */
class VoucherDetailsActions(
    val viewModel: VoucherViewModel,
    val showLoading: Function0<*>,
    val dismissLoading: Function0<*>,
    val menuAction: MenuActionLambda,
    val onBack: NavigationAction,
) {
    /** Loads the voucher of [voucherId] into the view model's voucher state; no id loads nothing. */
    suspend fun loadVoucher(voucherId: String?) {
        if (voucherId == null) {
            viewModel.voucherState.value = UIState(false)
            return
        }
        viewModel.voucherState.value = UIState(isLoading = true)
        showLoading.invoke()
        coroutineScope { FetchVoucherCoroutine(viewModel, voucherId).invoke(this) }
        dismissLoading.invoke()
    }

    /** Claims the voucher of [voucherId]; the claimed voucher lands in the claim state. */
    suspend fun claimVoucher(voucherId: String) {
        viewModel.claimState.value = UIState(isLoading = true)
        showLoading.invoke()
        coroutineScope { ClaimVoucherCoroutine(viewModel, VoucherRequest(voucherId = voucherId)).invoke(this) }
        dismissLoading.invoke()
    }
}
