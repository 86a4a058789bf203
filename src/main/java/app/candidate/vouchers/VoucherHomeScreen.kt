package app.candidate.vouchers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.lists.ListItemLambda
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.zalretix.domain.model.Voucher

/**
 * The candidate's voucher screen (CandidateNavLambda's VOUCHER destination, MultiRouteContent kind
 * 8): a tab of the available vouchers and one of the candidate's own, loaded from [viewModel] when
 * a tab opens, each on the first commit's row ([ListItemLambda] kind 1, its voucher card); a voucher opens its details ([onVoucherSelected], with its id) and Enter a promo code
 * opens the enter-voucher screen ([onEnterVoucher]).
 */
@Composable
fun VoucherHomeScreen(viewModel: VoucherHomeViewModel, onVoucherSelected: (String) -> Unit, onEnterVoucher: () -> Unit) {
    var owned by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(owned) { viewModel.loadVouchers(owned) }
    val state = viewModel.vouchersState.value
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        TabRow(selectedTabIndex = if (owned) 1 else 0) {
            Tab(selected = !owned, onClick = { owned = false }, text = { Text(stringResource(R.string.available_vouchers)) })
            Tab(selected = owned, onClick = { owned = true }, text = { Text(stringResource(R.string.my_vouchers)) })
        }
        Button(onClick = onEnterVoucher, modifier = Modifier.fillMaxWidth().padding(16.dp, 16.dp, 16.dp, 0.dp)) {
            Text(stringResource(R.string.enter_promo_code))
        }
        LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
            val vouchers = state.data.orEmpty()
            when {
                state.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
                state.errorMessage != null -> item { Text(state.errorMessage, color = AppColors.textSecondary) }
                vouchers.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
                else -> items(vouchers.size, itemContent = ListItemLambda(1, vouchers) { onVoucherSelected((it as Voucher).id) })
            }
        }
    }
}
