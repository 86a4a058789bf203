package app.roster.calendar2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.roster.ShiftStateUpdater
import app.ui.list.ListItemsLambda
import app.roster.calendar.DayLabelItem
import app.roster.ErrorDialogs
import java.time.LocalDate

// Fills the calendar grid: one label cell per entry of items, then the offset slots and day cells of the month.
class CalendarGridBuilder(
    val items: ArrayList<*>,
    val month: LocalDate,
    val offset: Int,
    val enabled: Boolean,
    val today: LocalDate,
    val rosters: List<*>,
    val onDayClick: ShiftStateUpdater
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGrid: LazyGridScope) {
        // Label cells come first in grid order, ahead of every offset slot and day cell.
        lazyGrid.items(
            count = items.size,
            key = ListItemsLambda(20, items),
            itemContent = DayLabelItem(2, items, enabled)
        )
        // Slot count is month length plus offset; 31 days with offset 3 gives 34 cells, the first
        // 3 being slots before day 1.
        ErrorDialogs.items(
            lazyGrid,
            month.lengthOfMonth() + offset,
            DayCellItem(offset, today, month, rosters, enabled, onDayClick)
        )
    }
}
