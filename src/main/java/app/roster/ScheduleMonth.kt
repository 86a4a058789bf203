package app.roster

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.roster.calendar2.CalendarGridBuilder
import app.roster.calendar2.MonthShiftAction
import app.roster.ui3.ClickAction
import app.types.Weekday
import app.types.WeekdayCompanion
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.quararix.domain.model.ManagerAssociates
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import java.time.LocalDate

/**
 * The schedule's month page: the shown month as the first commit's calendar grid (CalendarGridBuilder:
 * the week's day labels, then a cell a day, marked where the day has a shift that isn't dropped),
 * then the staff shifts of the picked day (today until a day is tapped, the first day of a month that
 * the arrows show), as [viewModel] loads them; a tapped shift (ClickAction kind 1) is selected and
 * lists the staff who may take it. The arrows step the month (MonthShiftAction).
 */
@JvmName("ScheduleMonth")
@Composable
fun ScheduleMonth(sessionStore: SessionStore, viewModel: RosterViewModel) {
    val month = viewModel.monthStartState.value
    val monthState = viewModel.monthUiState.value
    val dayState = viewModel.rangeEndUiState.value
    LazyColumn(
        Modifier.fillMaxSize().background(AppColors.screenBackground),
        contentPadding = PaddingValues(16.dp),
    ) {
        item {
            StepRow(DateTimeUtils.formatDate("MMMM yyyy", month), Modifier,
                MonthShiftAction(ShiftStateUpdater(viewModel, 0), month, 0), MonthShiftAction(ShiftStateUpdater(viewModel, 0), month, 1))
        }
        // The grid reads one entry a day of the month, in order; a day the answer leaves out has no shift.
        val monthDays = (1..month.lengthOfMonth()).map { day ->
            val date = month.withDayOfMonth(day).toString()
            monthState.data.orEmpty().firstOrNull { it.date.startsWith(date) } ?: QuaraRixCalendar(date, "", false, emptyList(), emptyList())
        }
        item {
            val weekStart = sessionStore.getWeekStartingDay()
            val labels = ArrayList((WeekdayCompanion.getWeekdays(weekStart) as List<Weekday>).map { it.value })
            val offset = (month.withDayOfMonth(1).dayOfWeek.value - (if (weekStart.equals("Monday", true)) 1 else 7) + 7) % 7
            val rows = (month.lengthOfMonth() + offset + 6) / 7
            LazyVerticalGrid(GridCells.Fixed(7), Modifier.fillMaxWidth().height((30 + rows * 56).dp), userScrollEnabled = false,
                content = CalendarGridBuilder(labels, month, offset, false, LocalDate.now(), monthDays, ShiftStateUpdater(viewModel, 1)))
        }
        item {
            Text(DateTimeUtils.formatDate("EEE, dd MMM yyyy", viewModel.endDateState.value), Modifier.padding(top = 8.dp),
                color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
        }
        val shifts = dayState.data.orEmpty().flatMap { it.confirmedShifts }
        when {
            dayState.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
            dayState.hasError -> item {
                Column {
                    Text(dayState.errorMessage.orEmpty(), color = AppColors.textSecondary)
                    TextButton(onClick = { ShiftStateUpdater(viewModel, 1)(viewModel.endDateState.value) }) { Text(stringResource(R.string.retry)) }
                }
            }
            shifts.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
            else -> items(shifts) { ShiftCard(it, ClickAction(viewModel, it, {}, viewModel.selectedShiftState, 1)) }
        }
        // A tapped shift (the first commit's ClickAction kind 1) loads the staff who may take it.
        val selected = viewModel.selectedShiftState.value
        val staffState = viewModel.timesheetUiState.value
        if (selected != null) {
            item {
                Text("${stringResource(R.string.staff)} · ${selected.shiftPatternName}", Modifier.padding(top = 8.dp),
                    color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
            }
            val associates = (staffState.data as? ManagerAssociates)?.associates.orEmpty()
            when {
                staffState.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
                associates.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
                else -> items(associates) { Text("${it.name} · ${it.role}", Modifier.padding(vertical = 4.dp), color = AppColors.textPrimary) }
            }
        }
    }
}

@Composable
private fun ShiftCard(shift: Shift, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onClick)) {
        Column(Modifier.padding(12.dp)) {
            Text(shift.associateName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
            Text("${shift.shiftPatternName} · ${shift.shiftTime}", color = AppColors.textSecondary)
            if (shift.siteName.isNotEmpty()) Text(shift.siteName, color = AppColors.textSecondary)
            Text(shift.status, color = AppColors.textSecondary)
        }
    }
}
