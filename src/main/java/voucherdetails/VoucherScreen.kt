package voucherdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.zalretix.domain.model.Voucher
import state.VoucherScreenState
import voucher.VoucherScreenContent
import voucheractions.VoucherDetailsActions
import zalretix.ui.VoucherViewModel
import scaffold.AppScaffold

/**
 * The voucher details route's screen: the voucher of [voucherId] that [navigatorHolder] loaded into
 * [dataHolder] ([data] until then), shown by the first commit's VoucherScreenContent with the state
 * it is handed (the load and the claim as its two states, the message and its dialog, a voucher the
 * candidate owns and hasn't redeemed as redeemable). Until a voucher is at hand there is nothing for it
 * to show: the loading dialog while it loads, else No data. The screen's bar goes back. [onActionResult] and
 * [formActions], which the route passes, aren't read.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VoucherScreen(
    voucherId: String?,
    onActionResult: ((String) -> Unit)?,
    formActions: ScaffoldState,
    data: Voucher?,
    dataHolder: VoucherViewModel,
    navigatorHolder: VoucherDetailsActions,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val message = remember { mutableStateOf("") }
    val showMessageDialog = remember { mutableStateOf(false) }
    val state = dataHolder.voucherState.value
    val voucher = state.data as? Voucher ?: data
    val onBack = { navigatorHolder.navigationAction.invoke() }
    AppScaffold(stringResource(R.string.vouchers), onBack, true, false) { Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        when {
            voucher != null -> VoucherScreenContent(
                screenState = VoucherScreenState(state, dataHolder.claimState.value),
                onBack = onBack,
                viewModel = dataHolder,
                message = message,
                actions = navigatorHolder,
                sheetState = sheetState,
                voucher = voucher,
                scope = scope,
                isRedeemable = voucher.isOwned && !voucher.isRedeemed,
                context = context,
                showMessageDialog = showMessageDialog,
            )
            !state.isLoading -> Text(stringResource(R.string.no_data), color = AppColors.textSecondary, modifier = Modifier.padding(16.dp))
        }
    } }
}
