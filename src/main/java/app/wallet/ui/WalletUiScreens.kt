package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachment.SessionStore
import app.signature.WalletBalanceContent
import app.ui.theme.AppColors
import app.valdadex.ui.ValdaDexViewModel
import com.lordazo.R

/** Composables that compiled callers call as WalletUiScreens members (JVM form). */
object WalletUiScreens {

    /**
     * The field of a chosen country: [leading] (its flag) and [text] (its name or dialling code)
     * with a drop-down arrow; a tap calls [onClick], which opens the country picker, while
     * [enabled].
     */
    @JvmStatic
    @Composable
    fun CountrySelector(
        onClick: () -> Unit,
        text: String,
        enabled: Boolean = true,
        leading: @Composable () -> Unit = {},
    ) {
        Row(
            Modifier.fillMaxWidth()
                .border(1.dp, AppColors.border, RoundedCornerShape(5.dp))
                .clickable(enabled = enabled, onClick = onClick)
                .padding(horizontal = 10.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leading()
            Text(
                text,
                modifier = Modifier.weight(1f).padding(start = 8.dp),
                color = if (enabled) AppColors.textPrimary else AppColors.textTertiary,
                fontSize = 14.sp,
            )
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = AppColors.textSecondary)
        }
    }

    /**
     * The wallet's start (the wallet graph's MY_WALLET; ShiftScreenRouter's kind 4 restarts it):
     * the balance of the view model's selected period, loaded when the screen opens
     * (WalletBalanceContent), under the host's bar, which shows the wallet's title. The history
     * icon and View all open the transactions ([onTransactions]), a recent transaction its details
     * ([onTransaction]), the top-up button the dashboard ([onDashboard]) and the host's link
     * contact us ([onContactUs]). The top bar's other actions (the quick menu's
     * [menuNavigationEvents], [onNotifications], [onChat], a manager's back arrow [state]) aren't
     * shown yet; the menu button ([navigator]) is the host's.
     */
    @JvmStatic
    @Composable
    fun WalletContent(
        scope: SessionStore,
        navHost: ScaffoldState,
        viewModel: ValdaDexViewModel,
        navigator: () -> Unit,
        menuNavigationEvents: (Any?) -> Unit,
        onNotifications: () -> Unit,
        onDashboard: () -> Unit,
        onTransaction: () -> Unit,
        onTransactions: () -> Unit,
        onContactUs: () -> Unit,
        onChat: () -> Unit,
        state: () -> Unit,
    ) {
        LaunchedEffect(viewModel) { viewModel.loadReports() }
        Box(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
            WalletBalanceContent(
                onContactUs, onTransactions, viewModel.walletState, viewModel.uiState, viewModel, onDashboard,
                viewModel.balanceState, onTransaction, onTransactions,
            )
        }
    }

    /**
     * The country picker (NavigationComposable's destinations), which exists nowhere: a plain one,
     * the countries, each with its dialling code where [showPhoneCode] (the phone code pickers,
     * which leave it at its default); a pick hands [onSelect] the [resultKey] and the code (or the
     * country's name), then goes back through [onBack].
     */
    @JvmStatic
    @Composable
    fun PickerScreen(
        onBack: () -> Unit,
        resultKey: String,
        showPhoneCode: Boolean = true,
        onSelect: (String, String) -> Unit,
    ) {
        val names = stringArrayResource(R.array.country_names)
        val codes = stringArrayResource(R.array.country_phone_codes)
        Surface {
            LazyColumn {
                items(names.indices.toList()) { i ->
                    Text(
                        if (showPhoneCode) "${names[i]} (${codes[i]})" else names[i],
                        Modifier.fillMaxWidth().clickable {
                            onSelect(resultKey, if (showPhoneCode) codes[i] else names[i])
                            onBack()
                        }.padding(horizontal = 15.dp, vertical = 10.dp),
                    )
                }
            }
        }
    }
}
