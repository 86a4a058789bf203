/*
 * Fills a lazy grid with a row of day labels followed by the cells of one month, passing the
 * month's requests, roster entries and callbacks through to CalendarDayItem.
 */
package app.roster.calendar

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.ui.list.ListItemsLambda
import java.time.LocalDate

class RosterGridContent(
    val dates: ArrayList<*>,
    val month: LocalDate,
    val leadingEmptyCount: Int,
    val hasShiftAvailability: Boolean,
    val requests: List<*>,
    val items: List<*>,
    val onDateSelected: (LocalDate, Boolean) -> Unit,
    val enabled: Boolean,
    val isEditable: Boolean,
    val uiState: androidx.compose.runtime.MutableState<Any?>,
    val onClick: () -> Unit,
    val onRetry: () -> Unit,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val size = dates.size
        val keyLambda = ListItemsLambda(3, dates as ArrayList<Any?>)
        val headerLambda = DayLabelItem(0, dates as ArrayList<Int>, hasShiftAvailability)
        // Emits one label item per entry of dates, and ListItemsLambda supplies the content type
        // for each index.
        scope.items(size, contentType = { keyLambda(it) }) { with(headerLambda) { invoke(it) } }
        val lengthOfMonth = month.lengthOfMonth()
        // Leading empty cells come before the days of the month.
        val dayCellLambda = CalendarDayItem(
            leadingEmptyCount,
            requests as List<LocalDate>,
            items as List<com.lordazo.features.staffroster.domain.model.RosterCalendar>,
            hasShiftAvailability,
            onDateSelected,
            month,
            enabled,
            isEditable,
            uiState as androidx.compose.runtime.MutableState<Boolean>,
            onClick,
            onRetry,
        )
        // The cell count is the month length plus the leading blanks, so a 30-day month after 2
        // empty cells gives 32 items.
        scope.items(lengthOfMonth + leadingEmptyCount) { with(dayCellLambda) { invoke(it) } }
    }
}
