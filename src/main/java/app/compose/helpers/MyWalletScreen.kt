package app.compose.helpers

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.navigation3.NavigateAction2
import app.ui.lambdas5.StateUpdateLambda
import app.valdadex.ui.ValdaDexViewModel
import com.lordazo.features.core.domain.model.UIState
import datefilter.DateFilterContent
import loading.LoadingStyle
import scaffold.AppScaffold
import wallet.WalletCallbacks

/**
 * The wallet's transactions screen (moved out of WalletUiKt): it keeps whether the date picker
 * shows, the date field being picked ("FromDate" or "ToDate") and the list's scroll state, and
 * loads the transactions once when it opens.
 */
@Composable
fun MyWalletScreen(
    hostState: ScaffoldState,
    myWalletVM: ValdaDexViewModel,
    onNavigate: NavigateAction2,
    state: (() -> Unit)?,
    onNavigationClick: NavigateAction2,
) {
    val context = LocalContext.current
    val callbacks = WalletCallbacks(myWalletVM, context, 2)
    val listState = rememberLazyListState()
    // The toggle state starts false and the text state starts empty.
    val enabledState = remember { mutableStateOf(false) }
    val textState = remember { mutableStateOf("") }
    LaunchedEffect(true) { callbacks() }
    // The toggle and text lambdas carry no keys; they stay valid because they capture the
    // remembered state holders rather than their current values. The toggle flips the flag (as
    // ToggleAction's kind 4).
    val onToggle = remember { { enabledState.value = !enabledState.value } }
    @Suppress("UNCHECKED_CAST")
    val onTextChange = remember { StateUpdateLambda(textState as MutableState<Any?>, 28) }
    // Plain values are read here, so WalletScreen receives a Boolean and a String while the
    // holders stay in this function.
    WalletScreen(
        context, hostState, myWalletVM, enabledState.value, textState.value, listState, callbacks, onToggle,
        onTextChange, onNavigate, state, onNavigationClick,
    )
}

/**
 * The transactions screen's scaffold: its title and back arrow ([onNavigationClick]) over the date
 * range and the transactions of [viewModel] (DateFilterContent). [state] is the host's, which
 * this screen doesn't read.
 */
@Composable
fun WalletScreen(
    context: Context,
    hostState: ScaffoldState,
    viewModel: ValdaDexViewModel,
    enabled: Boolean,
    label: String,
    listState: LazyListState,
    callbacks: WalletCallbacks,
    onToggle: () -> Unit,
    onTextChange: (String) -> Unit,
    onNavigate: NavigateAction2,
    state: (() -> Unit)?,
    onNavigationClick: NavigateAction2,
) {
    // The value is cast to UIState without a check, so the view model must hold a UIState here or
    // a ClassCastException is thrown.
    val uiState = viewModel.uiState.value as UIState
    AppScaffold(hostState, stringResource(2131952625), onNavigationClick, showBackButton = true) {
        DateFilterContent(
            uiState, enabled, label, viewModel, onToggle, LoadingStyle.PLACEHOLDER_ROWS, callbacks, listState,
            onTextChange, onNavigate, context,
        )
    }
}
