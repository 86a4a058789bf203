package app.roster.calendar2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.roster.ShiftStateUpdater
import app.ui.calendar.CalendarComposables
import app.ui.theme.AppColors
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import java.time.LocalDate

// Grid cell for one slot of the month; slots before the first day give day numbers below 1.
class DayCellItem(
    val firstDayOffset: Int,
    val today: LocalDate,
    val month: LocalDate,
    val rosters: List<*>,
    val readOnly: Boolean,
    val onDayClick: ShiftStateUpdater
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Maps slot firstDayOffset to day 1; with offset 3, index 0 gives -2 and index 3 gives 1.
        val day = index - (firstDayOffset - 1)
        // Requires the shown month and year to match today, so the same day number in other months
        // is not highlighted.
        val isToday = day == today.getDayOfMonth() &&
            month.getYear() == today.getYear() &&
            month.getMonthValue() == today.getMonthValue()

        // Days without a roster entry (or outside the list) simply have none.
        var self: QuaraRixCalendar? = null
        // Any failure, such as a day of 0 or less, a day past the list end, or an element of
        // another type, leaves self null.
        try { self = rosters.get(day - 1) as QuaraRixCalendar } catch (e: Exception) {}

        val bg          = AppColors.background
        val highlight   = AppColors.todayColor
        // The roster colour appears only when the entry exists and has a non-dropped shift.
        val dotColor    = if (self != null && self.hasNonDroppedShift) AppColors.rosterColor else AppColors.defaultColor

        CalendarComposables.drawCalendarDayCell(
            Modifier.height(56.dp).padding(bottom = 15.dp),
            bg.value.toLong(),
            highlight.value.toLong(),
            dotColor.value.toLong(),
            highlight.value.toLong(),
            40f,
            day,
            isToday,
            false,
            readOnly,
            false,
            false,
            0,
            null,
            null,
            DayClickHandler(onDayClick, month, 0),
            DayClickHandler(onDayClick, month, 1),
            // enabled, the dot and the badge take their defaults (the compiled call's mask).
            currentComposer, 0, 0, 0x7D00
        )
    }
}
