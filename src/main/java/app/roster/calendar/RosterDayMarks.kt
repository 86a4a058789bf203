package app.roster.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import java.time.LocalDate

/** The roster day cell's dot: a red mark when one of the day's shifts was dropped, nothing otherwise. */
@Composable
internal fun RosterCalendar?.dropImage() {
    if (this != null && nonDroppedShift.size < shifts.size) {
        Box(Modifier.padding(top = 2.dp).size(6.dp).background(AppColors.danger, CircleShape))
    }
}

/**
 * The roster day cell's long press: selects the pressed day of [month] (as a tap on a day
 * without availability does), then hands on to [onLongClick].
 */
internal fun shiftPendingContent(
    rosterDay: RosterCalendar?,
    onClick: () -> Unit,
    onSelect: (LocalDate, Boolean) -> Unit,
    month: LocalDate,
    onLongClick: () -> Unit,
): (Int) -> Unit = { day ->
    onSelect(LocalDate.of(month.year, month.monthValue, day), rosterDay?.isShiftAvailabilityExists == true)
    onLongClick()
}

/**
 * The roster day cell's tap, as RosterListContent's kind 0 does it (that class waits for its other
 * kinds' rows): with [enabled] and the day's shift availability, [onShown]; else the tapped day
 * of [month] is selected.
 */
internal fun rosterCalendarContent(
    enabled: Boolean,
    calendar: RosterCalendar?,
    onShown: () -> Unit,
    onSelect: (LocalDate, Boolean) -> Unit,
    month: LocalDate,
): (Int) -> Unit = { day ->
    if (enabled && calendar != null && calendar.isShiftAvailabilityExists) onShown()
    else onSelect(LocalDate.of(month.year, month.monthValue, day), calendar?.isShiftAvailabilityExists == true)
}
