package datefilter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import android.support.v4.media.session.ListRow
import app.home.ui.HomeScreenKt
import app.navigation3.NavigateAction2
import app.schedule.ui.FieldChangeCallback
import app.ui.calendar.WalletUiHelpers
import app.ui.dialog.DateTimeUtils
import app.valdadex.ui.ValdaDexViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffmywallet.domain.model.Transaction
import helpers.LoadingSpinner
import loading.LoadingStyle
import app.feed.TransactionItem
import v5.ErrorView

/** The transactions' loading view: a spinner, or placeholder rows. */
@Composable
fun DateFilterLoading(loadingStyle: LoadingStyle) {
    when (loadingStyle) {
        LoadingStyle.SPINNER -> LoadingSpinner(null)
        LoadingStyle.PLACEHOLDER_ROWS -> Column { repeat(5) { ListRow(isExpanded = false) } }
    }
}

/** The transactions' error view; its retry button calls [onRetry]. */
@Composable
fun DateFilterError(onRetry: () -> Unit) {
    ErrorView(errorMessage = stringResource(com.lordazo.R.string.error_try_again), onRetryClick = onRetry)
}

/**
 * The date range and the transactions within it. A tap on a date hands its field ("FromDate" or
 * "ToDate") to [onFieldSelected] and then calls [onTogglePicker], which opens the picker; a tap on
 * a transaction selects it in the view model and [navigator] opens its details. Pulling the list
 * down calls [onRefresh].
 */
@Composable
fun DateFilterBody(
    state: UIState<*>,
    onRefresh: () -> Unit,
    listState: LazyListState,
    viewModel: ValdaDexViewModel,
    onFieldSelected: (String) -> Unit,
    onTogglePicker: () -> Unit,
    navigator: NavigateAction2,
) {
    Column(Modifier.fillMaxSize()) {
        WalletUiHelpers.DateRangeSection(
            stateStartDatePicker = false,
            startDate = DateTimeUtils.formatDateOrToday(pattern = "dd MMM yyyy", date = viewModel.startDate.value),
            endDate = DateTimeUtils.formatDateOrToday(pattern = "dd MMM yyyy", date = viewModel.endDate.value),
            toggleDatePicker = { isStart -> FieldChangeCallback(onFieldSelected, onTogglePicker, if (isStart) 15 else 16).invoke() },
        )
        HomeScreenKt.PullRefreshContainer(isRefreshing = state.isRefreshing, onRefresh = onRefresh) {
            @Suppress("UNCHECKED_CAST")
            val transactions = state.data as List<Transaction>? ?: emptyList()
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                items(transactions) { transaction ->
                    TransactionItem(transaction) { selected ->
                        viewModel.onTransactionSelected(selected)
                        navigator()
                    }
                    Divider()
                }
            }
        }
    }
}
