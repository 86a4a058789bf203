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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.zalretix.domain.model.Voucher
import kotlinx.coroutines.launch
import voucheractions.VoucherDetailsActions
import zalretix.ui.VoucherViewModel

/**
 * The voucher details screen: the voucher of [voucherId] that [navigatorHolder] loaded into
 * [dataHolder] ([data] until then), its title, description, code and expiry, and for one the
 * candidate doesn't own yet, Claim. A claim that the server takes is reported through
 * [onActionResult] (the screen's snackbar when there is none) and the voucher is loaded again.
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
    val claimed = dataHolder.claimState.value.data as? Voucher
    val claimedMessage = stringResource(R.string.candidatereward_claimed_reward)
    LaunchedEffect(claimed) {
        if (claimed != null) {
            // The state is reset first: the reload and the message run in the screen's scope, as
            // the reset ends this effect.
            dataHolder.claimState.value = UIState()
            scope.launch { navigatorHolder.loadVoucher(voucherId) }
            if (onActionResult != null) {
                onActionResult(claimedMessage)
            } else {
                scope.launch { formActions.snackbarHostState.showSnackbar(claimedMessage) }
            }
        }
    }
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
