/*
 * Fills a lazy grid with the overlap-leave items first, then one cell per grid position. A 30-day
 * month with firstDayOffset 2 gets 32 day cells.
 */
package features.leave.calendar

import androidx.compose.foundation.lazy.grid.LazyGridScope
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate

fun LazyGridScope.calendarGridContent(
    overlapLeaves: ArrayList<Leave>,
    displayedMonth: LocalDate,
    firstDayOffset: Int,
    myState: UIState<*>,
    today: LocalDate,
    leavesByDate: Map<LocalDate, List<Leave>>,
    managerName: String,
    onDayClick: (LocalDate) -> Unit
) {
    // Each overlap item is keyed by its Leave value, so Compose keeps item state when the list
    // reorders.
    items(
        count = overlapLeaves.size,
        key = { overlapLeaves[it] },
        itemContent = { index ->
            OverlapLeaveItem(overlapLeaves[index], myState)
        }
    )
    // Leading cells cover the weekdays before the first day of the month
    items(displayedMonth.lengthOfMonth() + firstDayOffset) { day ->
        CalendarDayCell(
            day = day,
            firstDayOffset = firstDayOffset,
            today = today,
            displayedMonth = displayedMonth,
            leavesByDate = leavesByDate,
            state = myState,
            managerName = managerName,
            onDayClick = onDayClick
        )
    }
}
