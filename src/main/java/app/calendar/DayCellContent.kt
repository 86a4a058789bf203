/*
 * Renders one cell of a month grid. It maps the grid index to a day number and marks the cell when
 * that day matches the visible date. It decides whether the cell is enabled from the min and max
 * dates or, when neither is set, an optional weekday rule. Clicking passes the day to a
 * DateSelectionHandler in mode 0, which rewrites visibleDate within selectedDate's year and month.
 */
package app.calendar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.time.DayOfWeek
import java.time.LocalDate
import app.ui.calendar.CalendarComposables

internal class DayCellContent(
    private val firstDayOffset: Int,
    private val minDate: LocalDate?,
    private val maxDate: LocalDate?,
    private val weekStartEnabled: Boolean,
    private val firstDayOfWeek: String?,
    private val visibleDate: MutableState<LocalDate>,
    private val selectedDate: MutableState<LocalDate>
) {

    @Composable
    operator fun invoke(items: LazyGridItemScope, index: Int) {
        with(items) {
            // Cells before the first of the month get zero or negative numbers. With
            // firstDayOffset 3, index 2 gives 0 and index 3 gives 1.
            val day = index - (firstDayOffset - 1)
            // The day must match visibleDate's day of month, and selectedDate must share
            // visibleDate's year and month.
            val isCurrentDay =
                (day == visibleDate.value.dayOfMonth && selectedDate.value.year == visibleDate.value.year && selectedDate.value.monthValue == visibleDate.value.monthValue)

            // Day numbers below 1 are clamped to 1 so that LocalDate.of does not throw for leading
            // padding cells. Those cells are therefore judged as the 1st.
            val enabled = (day).let {
                val date = LocalDate.of(
                    selectedDate.value.year,
                    selectedDate.value.month,
                    if (it < 1) 1 else it
                )
                // Both bounds are inclusive, and a single bound is applied alone.
                if (minDate != null && maxDate != null) {
                    date >= minDate && date <= maxDate
                } else if (minDate != null) {
                    date >= minDate
                } else if (maxDate != null) {
                    date <= maxDate
                } else {
                    // The weekday rule applies only with no bounds. The name check ignores case,
                    // and a null or other name leaves every day enabled.
                    if (weekStartEnabled && firstDayOfWeek.equals("Monday", true)) {
                        date.dayOfWeek == DayOfWeek.MONDAY
                    } else if (weekStartEnabled && firstDayOfWeek.equals("Sunday", true)) {
                        date.dayOfWeek == DayOfWeek.SUNDAY
                    } else true
                }
            }
            CalendarComposables.CalendarDay(
                modifier = Modifier
                    .padding(
                        top = 10.dp
                    ),
                dayInMonth = day,
                isSameDay = isCurrentDay,
                currentMonthDay = enabled,
                onClick = remember {
                    // Remembered without keys, so the first handler instance is kept across
                    // recompositions of this cell.
                    @Suppress("UNCHECKED_CAST")
                    DateSelectionHandler(
                        valueState = visibleDate as MutableState<Any>,
                        visibleState = selectedDate as MutableState<Any?>,
                        mode = 0
                    )
                }
            )
        }
    }
}
