package app.quararix.ui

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
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.exec.AppScreens
import app.navigation2.RouteCallback
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.quararix.domain.model.ManagerStaffShiftByRange
import com.lordazo.features.quararix.domain.model.ShiftPattern
import forms.FormNavigator
import java.time.LocalDate

/**
 * The weekly roster's body: the week from [weekStart], each of the manager's assignments in [state]
 * with its shift on each day of that week. The arrows show the week before or after from the first
 * page; Load more fetches the next page while the server has more.
 */
@Composable
fun WeeklyRosterBody(
    shiftPatterns: UIState<List<ShiftPattern>>,
    state1: UIState<Any>,
    prefs: SessionStore,
    onDatePickerToggle: () -> Unit,
    onModuleMenuToggle: () -> Unit,
    adapter: () -> Unit,
    showPicker: MutableState<Boolean>,
    viewModel: QuaraRixViewModel,
    inputText: MutableState<String>,
    isLoading: MutableState<Boolean>,
    navigator: FormNavigator,
    context: Context,
    onMessage: (Int) -> Unit,
    message: MutableState<String>,
    page: MutableIntState,
    weekStart: MutableState<LocalDate>,
    filter: MutableState<String>,
    state: UIState<List<ManagerStaffShiftByRange.Assignment>>,
    siteFilter: MutableState<String>,
    screenWidth: Float,
    formaction: RouteCallback,
    selectedDate: MutableState<LocalDate?>,
    errorMessage: MutableState<String?>,
    showConfirmDialog: MutableState<Boolean>,
    showDatePicker: MutableState<Boolean>,
    onConfirmDialogToggle: () -> Unit,
    showModuleMenu: MutableState<Boolean>,
) {
    val dates = AppScreens.weekDatesAround(1, prefs.getWeekStartingDay(), weekStart.value)
    fun showWeek(weeks: Long) {
        weekStart.value = weekStart.value.plusWeeks(weeks)
        loadWeeklyRoster(viewModel, prefs, page, weekStart, filter, true)
    }
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.screenBackground),
        contentPadding = PaddingValues(16.dp),
    ) {
        item {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { showWeek(-1) }) { Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null) }
                Text("${DateTimeUtils.formatDate("dd MMM", dates.first())} – ${DateTimeUtils.formatDate("dd MMM yyyy", dates.last())}",
                    Modifier.weight(1f), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
                IconButton(onClick = { showWeek(1) }) { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) }
            }
        }
        val assignments = state.data.orEmpty()
        items(assignments) { assignment ->
            Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Column(Modifier.padding(12.dp)) {
                    Text(assignment.associateName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                    Text("${assignment.jobOrderName} · ${assignment.clientName}", color = AppColors.textSecondary)
                    dates.forEachIndexed { index, date ->
                        val shift = assignment.confirmedShifts.getOrNull(index)
                        Row {
                            Text(DateTimeUtils.formatDate("EEE dd", date), Modifier.weight(1f), color = AppColors.textSecondary)
                            Text(shift?.let { "${it.shiftPatternName} · ${it.shiftTime}" } ?: "–", Modifier.weight(2f), color = AppColors.textPrimary)
                        }
                    }
                }
            }
        }
        when {
            state.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
            state.hasError -> item {
                Column {
                    Text(state.errorMessage.orEmpty(), color = AppColors.textSecondary)
                    TextButton(onClick = { loadWeeklyRoster(viewModel, prefs, page, weekStart, filter, true) }) { Text(stringResource(R.string.retry)) }
                }
            }
            assignments.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
            state.canLoadMoreData -> item {
                TextButton(onClick = {
                    page.intValue += 1
                    loadWeeklyRoster(viewModel, prefs, page, weekStart, filter, false)
                }) { Text(stringResource(R.string.load_more)) }
            }
        }
    }
}
