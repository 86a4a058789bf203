package voucherdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.callbacks.ClickActionHandler
import zalretix.ui.VoucherContent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.zalretix.domain.model.Voucher
import kotlinx.coroutines.launch
import voucheractions.VoucherDetailsActions
import zalretix.ui.VoucherViewModel

/**
 * The voucher details screen: the voucher of [voucherId] that [navigatorHolder] loaded into
 * [dataHolder] ([data] until then), its title, description, code and expiry, and for one the
 * candidate doesn't own yet, Claim. A claim that the server takes is told (a toast, through the first
 * commit's VoucherContent) and the voucher is loaded again; [onActionResult] and [formActions], which
 * the route passes, aren't read.
 */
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
    val state = dataHolder.voucherState.value
    val voucher = state.data as? Voucher ?: data
    // The claim's answer goes through the first commit's VoucherContent (variant 0): while it loads
    // the loading dialog shows; a claimed voucher dismisses it, is told through [handler] (a toast)
    // and resets the claim state (VoucherDetailsActions.claimVoucher loads the voucher again).
    val context = LocalContext.current
    val handler = remember(context) { ClickActionHandler(context, 0) }
    val claimState = dataHolder.claimState.value
    rememberComposableLambda(-1459123306, true, VoucherContent(navigatorHolder, handler, 0))
        .invoke(claimState.isLoading, claimState.data as? Voucher, currentComposer, 0)
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground).padding(16.dp)) {
        IconButton(onClick = { navigatorHolder.navigationAction.invoke() }) { Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
        when {
            voucher != null -> {
                Text(voucher.title, color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
                Text(voucher.description, color = AppColors.textSecondary)
                Text(voucher.code, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                Text(voucher.expiryDate, color = AppColors.textSecondary)
                if (!voucher.isOwned) {
                    Button(
                        onClick = { scope.launch { navigatorHolder.claimVoucher(voucher.id) } },
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        enabled = !dataHolder.claimState.value.isLoading,
                    ) { Text(stringResource(R.string.claim_voucher)) }
                }
            }
            !state.isLoading -> Text(stringResource(R.string.no_data), color = AppColors.textSecondary)
        }
    }
}
