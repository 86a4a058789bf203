package app.roster.calendar2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import app.roster.ShiftStateUpdater
import app.ui.list.ListItemsLambda
import app.roster.calendar.DayLabelItem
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
        val labelItem = DayLabelItem(2, items as ArrayList<Int>, enabled)
        lazyGrid.items(
            count = items.size,
            contentType = { ListItemsLambda(20, items as ArrayList<Any?>)(it) },
            itemContent = { with(labelItem) { invoke(it) } }
        )
        // Slot count is month length plus offset; 31 days with offset 3 gives 34 cells, the first
        // 3 being slots before day 1.
        val dayCell = DayCellItem(offset, today, month, rosters, enabled, onDayClick)
        lazyGrid.items(
            month.lengthOfMonth() + offset,
            itemContent = { dayCell(this, it) }
        )
    }
}
