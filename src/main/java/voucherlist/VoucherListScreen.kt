/*
 * Holds the typed code in local state and reads the view model's uiState on each composition.
 * Submit marks the state as loading, shows the loading dialog, waits for submitVoucher and then
 * dismisses the dialog. An effect keyed on the state watches for a finished load that carries a
 * Voucher, clears the state and hands the voucher's id to the selection callback. The state's
 * error message shows under the button.
 */
package voucherlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.zalretix.domain.model.VoucherRequest
import compose.wrappers.DelegatingAction
import compose.wrappers.VoucherViewModel
import compose.wrappers.submitVoucher
import kotlinx.coroutines.launch
import w.VoucherScreenCallbacks
import scaffold.AppScaffold

/**
 * The enter-voucher screen (RouteScreenFactory kind 1): a promo code field and Submit, which posts
 * the code through [viewModel] while the loading dialog shows (the holder's e, then f). The voucher
 * that the code gives opens its details (the holder's b, with its id), a refused code shows the answer's
 * message; the bar's back is the holder's d,
 * through DelegatingAction index 0.
 */
@Composable
fun VoucherListScreen(scaffoldState: ScaffoldState, viewModel: VoucherViewModel, callbacks: VoucherScreenCallbacks) {
    // The submit coroutine runs in this scope, so it is cancelled together with the scope when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // Kept across recompositions with remember; typing replaces it through the field's
    // onValueChange.
    var code by remember { mutableStateOf("") }
    val state = viewModel.uiState.value
    // Keyed on callbacks, so the same back action is reused until a different holder arrives.
    val onBack = remember(callbacks) { DelegatingAction(callbacks, 0) }
    // Restarts each time uiState takes a new value, so each distinct state is checked once.
    LaunchedEffect(state) {
        val voucher = state.data as? Voucher
        if (!state.isLoading && voucher != null) {
            // With the state reset first, the effect restarts for that new value, finds no voucher
            // and does not open the details a second time.
            viewModel.uiState.value = UIState(false)
            (callbacks.onVoucherSelected as (Any?) -> Unit).invoke(voucher.id)
        }
    }
    AppScaffold(stringResource(R.string.enter_promo_code), { onBack.invoke() }, true, false) { Column(Modifier.fillMaxSize().background(AppColors.screenBackground).padding(16.dp)) {
        OutlinedTextField(
            value = code,
            onValueChange = { code = it },
            label = { Text(stringResource(R.string.promo_code)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = {
                scope.launch {
                    // Setting loading before the call disables the button, since enabled reads
                    // !state.isLoading. A second tap therefore can't send a second request while
                    // the first is pending.
                    viewModel.uiState.value = UIState(isLoading = true)
                    (callbacks.showLoading as () -> Any?).invoke()
                    // Suspends until the request ends, so the loading dialog stays up for the
                    // whole call.
                    viewModel.submitVoucher(VoucherRequest(promoCode = code))
                    (callbacks.dismissLoading as () -> Any?).invoke()
                }
            },
            enabled = code.isNotBlank() && !state.isLoading,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) { Text(stringResource(R.string.submit)) }
        // A null message shows nothing.
        state.errorMessage?.let { Text(it, Modifier.padding(top = 16.dp), color = AppColors.error) }
    } }
}
