/*
 * Draws one calendar grid cell. It maps the grid index to a day of the month, then looks up that
 * date's leaves. The mark colour depends on whether a leave awaits this manager, any leave exists,
 * or none does. Taps report the day as a date in the displayed month.
 */
package features.leave.calendar

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import calendar.drawCalendarDayCell
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import java.time.LocalDate
import app.ui.theme.AppColors.primary as AssignedLeaveColor
import app.ui.theme.AppColors.background as BackgroundColor
import app.ui.theme.AppColors.leave as LeaveColor
import app.ui.theme.AppColors.dayBackground as NoLeaveColor
import app.ui.theme.AppColors.textColor as TextColor

@Composable
fun LazyGridItemScope.CalendarDayCell(
    day: Int,
    firstDayOffset: Int,
    today: LocalDate,
    displayedMonth: LocalDate,
    leavesByDate: Map<LocalDate, List<Leave>>,
    state: UIState<*>,
    managerName: String,
    onDayClick: (LocalDate) -> Unit
) {
    // Cells before the first day of the month get a non-positive position
    val gridPosition = day - (firstDayOffset - 1)
    // A day is marked as today only when year and month also match, so the same day number in
    // other months stays plain.
    val isToday = gridPosition == today.dayOfMonth &&
            displayedMonth.year == today.year &&
            displayedMonth.monthValue == today.monthValue
    // Leading cells get no leaves. With firstDayOffset 3, indices 0 to 2 give positions -2 to 0,
    // and index 3 gives day 1.
    val leavesPerDay = if (gridPosition > 0) {
        // An invalid day makes LocalDate.of throw, and the cell then counts as having no leaves.
        val leaves = try {
            leavesByDate[LocalDate.of(displayedMonth.year, displayedMonth.monthValue, gridPosition)]
        } catch (e: Exception) {
            null
        }
        // A date with no map entry also yields an empty list.
        leaves ?: emptyList()
    } else {
        emptyList()
    }
    val hasAssignedLeave = leavesPerDay.any { it.isCurrentManagerNextApprovers(managerName) }

    drawCalendarDayCell(
        modifier = Modifier
            .height(56.dp)
            .padding(bottom = 15.dp),
        backgroundColor = BackgroundColor,
        fontColor = TextColor,
        markLeaveColor = if (hasAssignedLeave) {
            // Assigned leave wins over other leave, which wins over the no-leave colour.
            AssignedLeaveColor
        } else if (leavesPerDay.isNotEmpty()) {
            LeaveColor
        } else {
            NoLeaveColor
        },
        markLeaveFontColor = TextColor,
        cellHeight = 40.dp,
        day = gridPosition,
        isCurrentDay = isToday,
        isLeave = state.isLoading,
        onOtherLeaveClicked = dayClickAction(onDayClick, displayedMonth),
        onMyLeaveClicked = dayClickAction(onDayClick, displayedMonth)
    )
}
