/*
 * Renders one day cell of the roster month grid. The invoke extension turns a grid index into a
 * day of the month and looks up that day's RosterCalendar entry. It works out the selection and
 * colors, then hands everything to CalendarComposables.drawCalendarDayCell, with ShiftColorBar
 * drawing the shift dots. When a selected, editable day is composed while availabilityShown is
 * true, it reports that day's availability and clears the flag.
 */
package app.roster.calendar

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.calendar.CalendarComposables
import app.ui.theme.AppColors
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import java.time.LocalDate

internal class CalendarDayItem(
    private val firstDayOffset: Int,
    private val dates: List<LocalDate>,
    private val calendars: List<RosterCalendar>,
    private val readOnly: Boolean,
    private val onAvailabilityChecked: (LocalDate, Boolean) -> Unit,
    private val month: LocalDate,
    private val useColors: Boolean,
    private val highlighted: Boolean,
    private val availabilityShown: MutableState<Boolean>,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit
) {
    @Composable
    operator fun LazyGridItemScope.invoke(day: Int) {
        // Shifts the grid index back past the leading blank cells: with firstDayOffset 3, item 3
        // gives day 1, while items 1 and 2 give -1 and 0.
        val dayNum = day - calendarOffset()

        // A date counts as selected only if its day, year and month all match this cell and the
        // shown month, so the same day number in another month is ignored.
        val isSelected =
            dates.any { selected ->
                (
                    dayNum == selected.dayOfMonth &&
                        month.year == selected.year &&
                        month.monthValue == selected.monthValue
                )
            }
        // Cells outside the month have no roster entry
        val rosterDay =
            try {
                // An index outside the list, as for dayNum 0 or below, throws, and the catch turns
                // it into null.
                calendars[dayNum - 1]
            } catch (e: Exception) {
                null
            }

        // The report needs an editable grid, a roster entry and a selected day, and clearing the
        // flag afterwards keeps later recompositions from reporting the same day again.
        if (!readOnly && rosterDay != null && isSelected && availabilityShown.value) {
            val rosterDate =
                LocalDate.of(month.year, month.monthValue, dayNum)
            onAvailabilityChecked(rosterDate, rosterDay.isShiftAvailabilityExists)
            availabilityShown.value = false
        }

        val maxShiftSize = rosterDay?.color?.size ?: 0
        val nonDroppedShiftSize = rosterDay?.nonDroppedShift?.size ?: 0
        // The number of shifts drawn is capped at 3, so 5 shifts give 3; it counts color when
        // useColors is set and nonDroppedShift otherwise.
        val rosterDayShiftSize =
            if (!useColors) {
                if (nonDroppedShiftSize > 3) 3 else nonDroppedShiftSize
            } else if (maxShiftSize > 3) {
                3
            } else {
                maxShiftSize
            }

        // The selected color shows only when the day is both selected and highlighted.
        val squareColor =
            if (isSelected && highlighted) AppColors.selectedDayColor else AppColors.dayColor

        val shapeColor =
            if (highlighted) {
                AppColors.highlightedDayBackground
            } else {
                AppColors.dayBackground
            }

        // This uses the same source as rosterDayShiftSize but has no cap, so ShiftColorBar can
        // tell when to show an overflow count.
        val itemColorCount: Int =
            if (useColors) {
                rosterDay?.color?.size ?: 0
            } else {
                rosterDay?.nonDroppedShift?.size ?: 0
            }

        // Compose makes each of these a ComposableLambda, which the cell calls with its own arguments.
        val dot: @Composable () -> Unit = { rosterDay.dropImage() }
        val badge: @Composable (Int) -> Unit = { count ->
            Row { repeat(count) { index -> ShiftColorBar(itemColorCount, useColors, rosterDay)(index) } }
        }
        CalendarComposables.drawCalendarDayCell(
            Modifier.height(75.dp).padding(bottom = 15.dp),
            shapeColor.value.toLong(),
            squareColor.value.toLong(),
            AppColors.selectedDayColor.value.toLong(),
            AppColors.dayColor.value.toLong(),
            40f,
            dayNum,
            isSelected,
            true,
            readOnly,
            !readOnly,
            true,
            rosterDayShiftSize,
            dot as ComposableLambda,
            badge as ComposableLambda,
            rosterCalendarContent(
                highlighted,
                rosterDay,
                onClick,
                onAvailabilityChecked,
                month,
            ),
            shiftPendingContent(rosterDay, onClick, onAvailabilityChecked, month, onLongClick),
            currentComposer, 0, 0, 0,
        )
    }

    fun LazyGridItemScope.calendarOffset(): Int = firstDayOffset - 1
}
