package app.exec

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.attachment.SessionStore
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.roster.calendar.RosterGridContent
import app.roster.calendar.StaffRosterViewModel
import app.types.Weekday
import app.types.WeekdayCompanion
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Shift
import forms.FormNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

/**
 * Helpers the screens share: the Koin scope of an Android component, and week starts.
 */
object AppScreens {

    /**
     * The manager schedule's assignments page (CalendarContent's other kind): the second date's shifts
     * under their staff member, as app.roster.ScheduleDayPage draws a day.
     */
    @JvmStatic
    @Composable
    fun DateSelector(date: LocalDate, days: List<*>, loading: Boolean, initial: Boolean, onPickDate: () -> Unit,
                     onPrevious: () -> Unit, onNext: () -> Unit, onNotify: (Any?) -> Unit) =
        app.roster.ScheduleDayPage(date, days, loading, false, onPickDate, onPrevious, onNext)

    /** The Koin scope of owner (a fragment or an activity): its own scope, or Koin's root scope. */
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun getKoinScope(owner: ComponentCallbacks): Scope = owner.getKoinScope()

    /**
     * The first day of date's week, for weeks that start on weekStartingDay ("Monday", the
     * setting's English day name; an unknown name counts as Monday).
     */
    @JvmStatic
    fun startOfWeek(date: LocalDate, weekStartingDay: String): LocalDate {
        val first = DayOfWeek.entries.firstOrNull { it.name.equals(weekStartingDay.trim(), ignoreCase = true) }
            ?: DayOfWeek.MONDAY
        return date.with(TemporalAdjusters.previousOrSame(first))
    }

    /**
     * The seven dates of the week that holds startingOn, in order from its first day, for weeks
     * that start on startDay (as in startOfWeek). The roster grids show one column a date.
     * customRestDay is the callers' flag; the week's dates don't depend on it.
     */
    @JvmStatic
    fun weekDatesAround(customRestDay: Int, startDay: String, startingOn: LocalDate): List<LocalDate> {
        val first = startOfWeek(startingOn, startDay)
        return (0L until 7L).map { first.plusDays(it) }
    }

    /**
     * The start of the staff roster graph: the shown month as the first commit's calendar grid
     * (RosterGridContent: the week's day labels, then a cell a day with its shifts' colour dots; a
     * tap selects the day), then the selected days' shifts, a shift with gifting allowed with its
     * Gift shift, and the selected days' availability requests (RosterDayActions); a shift opens its
     * details ([onViewShift], once the roster holds it as its selected shift). Everything reloads each time its owner
     * starts (StaffRosterViewModel.refreshAll, as LifecycleEventHandler's kind 2 does); the arrows
     * show the month before or after. The bell and the chat button call [onNotifications] and [onChat].
     */
    @JvmStatic
    @Composable
    fun RosterScreen(
        context: Context,
        sessionStore: SessionStore,
        scaffoldState: ScaffoldState,
        formNavigator: FormNavigator,
        viewModel: StaffRosterViewModel,
        onModule: (Any?) -> Unit,
        analytics: () -> Unit,
        onShift: (Any?) -> Unit,
        onViewShift: () -> Unit,
        onNotifications: () -> Unit,
        onChat: () -> Unit,
        navigator: () -> Unit,
    ) {
        val owner = LocalLifecycleOwner.current
        DisposableEffect(owner, viewModel) {
            val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_START) viewModel.refreshAll() }
            owner.lifecycle.addObserver(observer)
            onDispose { owner.lifecycle.removeObserver(observer) }
        }
        val month = viewModel.visibleMonth.value
        val rosterState = viewModel.rosterState.value
        fun showMonth(months: Long) {
            viewModel.updateVisibleMonth(month.plusMonths(months))
            viewModel.loadRosterCalendar()
        }
        LazyColumn(
            Modifier.fillMaxSize().background(AppColors.screenBackground),
            contentPadding = PaddingValues(16.dp),
        ) {
            item {
                app.ui.menu.MonthStepRow(DateTimeUtils.formatDate("MMMM yyyy", month), ::showMonth, onNotifications, onChat)
            }
            // Multiple expands the calendar, where taps add days to the selection (ShiftViewModelAction's kind 2; collapsing keeps the last day).
            item {
                TextButton(onClick = { app.roster.calendar.ShiftViewModelAction(viewModel, 2).invoke() }) {
                    Text(stringResource(R.string.multiple), color = if (viewModel.isCalendarExpanded.value) AppColors.primary else AppColors.textSecondary)
                }
            }
            // The grid reads one entry a day of the month, in order; a day the answer leaves out has no shifts.
            val monthDays = (1..month.lengthOfMonth()).map { day ->
                val date = month.withDayOfMonth(day).toString()
                rosterState.data.orEmpty().firstOrNull { it.date.startsWith(date) } ?: RosterCalendar(date, emptyList(), false, false, false, emptyList())
            }
            item {
                val weekStart = sessionStore.getWeekStartingDay()
                val labels = ArrayList((WeekdayCompanion.getWeekdays(weekStart) as List<Weekday>).map { it.value })
                val offset = (month.withDayOfMonth(1).dayOfWeek.value - (if (weekStart.equals("Monday", true)) 1 else 7) + 7) % 7
                val rows = (month.lengthOfMonth() + offset + 6) / 7
                LazyVerticalGrid(GridCells.Fixed(7), Modifier.fillMaxWidth().height((30 + rows * 75).dp), userScrollEnabled = false,
                    content = RosterGridContent(labels, month, offset, false, viewModel.selectedDates.value, monthDays,
                        { date, _ -> viewModel.onDateSelectedCallback(date) }, false, false, remember { mutableStateOf<Any?>(false) }, {}, {}))
            }
            val selected = viewModel.selectedDates.value.map { it.toString() }
            val days = rosterState.data.orEmpty().filter { day -> day.shifts.isNotEmpty() && selected.any { day.date.startsWith(it) } }
            when {
                rosterState.isLoading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
                rosterState.hasError -> item {
                    Column {
                        Text(rosterState.errorMessage.orEmpty(), color = AppColors.textSecondary)
                        TextButton(onClick = { viewModel.loadRosterCalendar() }) { Text(stringResource(R.string.retry)) }
                    }
                }
                days.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
                else -> days.forEach { day ->
                    item { Text(DateTimeUtils.formatIsoDateTimeOrDefault(day.date, "EEE, dd MMM yyyy"), Modifier.padding(top = 8.dp), color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1) }
                    items(day.shifts) { ShiftCard(it, viewModel) { viewModel.onShiftSelected(it.toViewShift()); onViewShift() } }
                }
            }
            item { AvailabilityRequests(viewModel) }
        }
    }

    @Composable
    private fun ShiftCard(shift: Shift, viewModel: StaffRosterViewModel, onOpen: () -> Unit) {
        Card(Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onOpen)) {
            Column(Modifier.padding(12.dp)) {
                Text(shift.clientName, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                Text("${shift.shiftPatternName} · ${shift.shiftTime}", color = AppColors.textSecondary)
                if (shift.siteName.isNotEmpty()) Text(shift.siteName, color = AppColors.textSecondary)
                Text(shift.status, color = AppColors.textSecondary)
                if (shift.accessGiftShift) GiftShiftActions(viewModel, shift)
            }
        }
    }
}
