package voucher

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.callbacks.ClickActionHandler
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.zalretix.domain.model.Voucher
import helpers.LoadingSpinner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import voucheractions.VoucherDetailsActions
import zalretix.ui.VoucherViewModel

/** A request of the voucher details runs: a spinner ([viewModel]'s states aren't read). */
@Composable
fun VoucherLoading(viewModel: VoucherViewModel) {
    LoadingSpinner(null)
}

/**
 * A request of the voucher details failed: its error message, kept in [message] (the screen's message
 * dialog's title), and Back, which calls [onBack].
 */
@Composable
fun VoucherError(viewModel: VoucherViewModel, onBack: () -> Unit, message: MutableState<String>) {
    val error = viewModel.voucherState.value.errorMessage ?: viewModel.claimState.value.errorMessage
    LaunchedEffect(error) { if (error != null) message.value = error }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(message.value, color = AppColors.textSecondary)
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
    }
}

/**
 * A request of the voucher details is over: a claim's answer goes through the first commit's
 * zalretix.ui.VoucherContent (variant 0): a claimed voucher dismisses the loading dialog, is told
 * in a toast and resets the claim state ([actions] loads the voucher again).
 */
@Composable
fun VoucherContent(viewModel: VoucherViewModel, actions: VoucherDetailsActions) {
    val context = LocalContext.current
    val handler = remember(context) { ClickActionHandler(context, 0) }
    val claimState = viewModel.claimState.value
    rememberComposableLambda(-1459123306, true, zalretix.ui.VoucherContent(actions, handler, 0))
        .invoke(claimState.isLoading, claimState.data as? Voucher, currentComposer, 0)
}

/**
 * The voucher: its title, description, code and expiry, and for one
 * the candidate doesn't own yet, Claim, which [actions] runs in [scope] (disabled while a claim runs).
 * [context], [sheetState] and [isRedeemable] aren't read: the details redeem nothing.
 */
@Composable
fun VoucherDetails(
    actions: VoucherDetailsActions,
    viewModel: VoucherViewModel,
    context: Context,
    voucher: Voucher,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    isRedeemable: Boolean,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(voucher.title, color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
        Text(voucher.description, color = AppColors.textSecondary)
        Text(voucher.code, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
        Text(voucher.expiryDate, color = AppColors.textSecondary)
        if (!voucher.isOwned) {
            Button(
                onClick = { scope.launch { actions.claimVoucher(voucher.id) } },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                enabled = !viewModel.claimState.value.isLoading,
            ) { Text(stringResource(R.string.claim_voucher)) }
        }
    }
}
