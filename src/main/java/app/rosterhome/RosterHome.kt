package app.rosterhome

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.attachment.SessionStore
import app.roster.RosterStartObserver
import app.roster.RosterViewModel
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Shift
import forms.FormNavigator

/** The manager graph's roster home. */
object RosterHome {
    /**
     * The manager's roster: the staff shifts of the shown month, day by day, as [viewModel] loads them
     * (its roster reloads each time the screen starts). The arrows step the month; the bell and the
     * chat button call their callbacks.
     */
    @Composable
    fun RosterHomeScreen(
        context: Context,
        formNavigator: FormNavigator,
        sessionStore: SessionStore,
        scaffoldState: ScaffoldState,
        viewModel: RosterViewModel,
        sessionLauncher: () -> Unit,
        onModule: (Any?) -> Unit,
        onShift: (Any?) -> Unit,
        onChat: () -> Unit,
        onChatRoom: () -> Unit,
        onNotifications: () -> Unit,
        onMessages: () -> Unit,
        navigator: () -> Unit,
    ) {
        val owner = LocalLifecycleOwner.current
        DisposableEffect(owner, viewModel) {
            val observer = RosterStartObserver(viewModel)
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
        val month = viewModel.monthStartState.value
        val monthState = viewModel.monthUiState.value
        fun loadMonth() = viewModel.loadMonthData(viewModel.monthStartState.value.year.toString(),
            viewModel.monthStartState.value.monthValue.toString(), viewModel.monthUiState)
        fun showMonth(months: Long) {
            viewModel.onMonthSelected(month.plusMonths(months))
            loadMonth()
        }
        LazyColumn(
            Modifier.fillMaxSize().background(AppColors.screenBackground),
            contentPadding = PaddingValues(16.dp),
        ) {
            item {
                app.ui.menu.MonthStepRow(DateTimeUtils.formatDate("MMMM yyyy", month), ::showMonth, onNotifications, onChat)
            }
            val days = monthState.data.orEmpty().filter { it.confirmedShifts.isNotEmpty() }
            when {
                monthState.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
                monthState.hasError -> item {
                    Column {
                        Text(monthState.errorMessage.orEmpty(), color = AppColors.textSecondary)
                        TextButton(onClick = { loadMonth() }) { Text(stringResource(R.string.retry)) }
                    }
                }
                days.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
                else -> days.forEach { day ->
                    item { Text(DateTimeUtils.formatIsoDateTimeOrDefault(day.date, "EEE, dd MMM yyyy"), Modifier.padding(top = 8.dp), color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1) }
                    items(day.confirmedShifts) { ShiftCard(it) }
                }
            }
        }
    }

    @Composable
    private fun ShiftCard(shift: Shift) {
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Column(Modifier.padding(12.dp)) {
                Text(shift.associateName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                Text("${shift.shiftPatternName} · ${shift.shiftTime}", color = AppColors.textSecondary)
                if (shift.siteName.isNotEmpty()) Text(shift.siteName, color = AppColors.textSecondary)
                Text(shift.status, color = AppColors.textSecondary)
            }
        }
    }
}
