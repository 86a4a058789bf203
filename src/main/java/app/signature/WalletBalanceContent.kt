package app.signature

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.TransactionItem
import app.radar.scaledFontSize
import app.ui.common.shimmer
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import app.ui.util2.ComposeAndroidUtils.formatNumberForCountry
import app.valdadex.ui.ValdaDexViewModel
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffmywallet.domain.model.WalletBalance
import java.util.Locale

/**
 * The wallet's balance (WalletScreenContent's kind 7, moved out): a card with the periods of the
 * view model (a tap selects one and loads its balance), the balance, its currency and the history
 * icon ([onHistoryClick]), and the top-up button ([onTopUp]); then the three most recent
 * transactions of the balance under their title and its link to all of them ([onViewAll]), where
 * a tap selects one and [onTransactionClick] opens it; last the host's link, contact us ([navHandle]). Each
 * piece shimmers while the wallet or the transactions load (the button also while the requests
 * load).
 */
@Composable
fun WalletBalanceContent(
    navHandle: () -> Unit,
    onHistoryClick: () -> Unit,
    walletState: State<UIState<*>>,
    transactionsState: State<UIState<*>>,
    viewModel: ValdaDexViewModel,
    onTopUp: () -> Unit,
    requestsState: State<UIState<*>>,
    onTransactionClick: () -> Unit,
    onViewAll: () -> Unit,
) {
    val loading = walletState.value.isLoading || transactionsState.value.isLoading
    // Currency and amount are both null while the wallet state has no data.
    val wallet = walletState.value.data as WalletBalance?
    val currency = wallet?.balance?.primaryBalance?.currency
    val amount = wallet?.balance?.primaryBalance?.amount
    val balanceText = if (amount == null) "" else "${currency ?: ""} ${formatNumberForCountry(amount.toString(), "Singapore")}"
    Column(Modifier.padding(top = 20.dp).fillMaxSize().background(AppColors.background)) {
        Column(
            Modifier.fillMaxWidth().background(AppColors.surface),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val periods = viewModel.selectedPeriodLabel.value
            if (periods.isNotEmpty()) {
                ScrollableTabRow(viewModel.selectedTab.intValue, backgroundColor = AppColors.surface) {
                    periods.forEachIndexed { page, label ->
                        // As DispatchingFunction's kind 15: the page is selected, then its balance loads.
                        Tab(page == viewModel.selectedTab.intValue, onClick = {
                            viewModel.tabSelectionHandler(page)
                            viewModel.loadReports()
                        }, text = { Text(label, style = AppTypography.caption(currentComposer)) })
                    }
                }
            }
            Text(
                balanceText,
                Modifier.padding(top = 6.dp, bottom = 4.dp).widthIn(min = 100.dp).shimmer(loading),
                style = TextStyle(AppColors.textPrimary, scaledFontSize(30.sp), fontFamily = AppTypography.fontFamily),
            )
            Row(
                Modifier.padding(bottom = 18.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The resource string is a format pattern, and the currency fills its placeholder.
                Text(
                    String.format(stringResource(2131952020), currency ?: ""),
                    Modifier.shimmer(loading),
                    style = AppTypography.subtitle(currentComposer),
                )
                Image(
                    painterResource(2131231152), null,
                    Modifier.padding(start = 2.dp).clip(CircleShape).clickable(onClick = onHistoryClick).shimmer(loading),
                )
            }
            Divider()
            Button(
                onClick = onTopUp,
                modifier = Modifier.padding(15.dp).fillMaxWidth().shimmer(loading || requestsState.value.isLoading),
            ) {
                // Locale.ROOT makes the upper-casing independent of the device locale.
                Text(stringResource(2131953323).uppercase(Locale.ROOT))
            }
            Divider()
        }
        Row(Modifier.padding(15.dp, 20.dp, 15.dp, 10.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                stringResource(2131952896),
                Modifier.weight(1f).shimmer(loading),
                style = AppTypography.title(currentComposer),
            )
            Text(
                stringResource(R.string.action_view_all),
                Modifier.clickable(onClick = onViewAll).shimmer(loading),
                color = AppColors.Primary,
            )
        }
        // The list takes the height left below the title.
        LazyColumn(Modifier.weight(1f)) {
            items(wallet?.transactions?.take(3).orEmpty()) { transaction ->
                TransactionItem(transaction) { selected ->
                    viewModel.onTransactionSelected(selected)
                    onTransactionClick()
                }
                Divider()
            }
        }
        Text(
            stringResource(R.string.contact_us),
            Modifier.clickable(onClick = navHandle).padding(15.dp, 10.dp),
            color = AppColors.Primary,
        )
    }
}
