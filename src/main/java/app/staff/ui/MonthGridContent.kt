/*
 * Fills the grid scope with two runs of items. First comes one header per element of timesheets,
 * drawn by DayLabelItem. Then come lengthOfMonth plus firstDayOffset day cells, drawn by
 * CalendarDayItem.
 */
package app.staff.ui

import app.roster.calendar.DayLabelItem
import app.ui.common.ErrorDialogs
import app.ui.list.ListItemsLambda
import com.lordazo.features.stafftimesheet.domain.model.WorkDayInfo
import java.time.LocalDate
import androidx.compose.runtime.internal.composableLambdaInstance

class MonthGridContent(
    val timesheets: ArrayList<*>,
    val displayedMonth: LocalDate,
    val firstDayOffset: Int,
    val highlightToday: Boolean,
    val workDays: List<LocalDate>,
    val timesheetInfos: List<WorkDayInfo?>,
    val showDetails: Boolean,
    val onDayClick: Function1<LocalDate, Unit>,
    val onRetry: Function0<Unit>
) : Function1<n0.h_2, Unit> {
    override fun invoke(scope: n0.h_2) {
        // Header cells first, then one cell per day including the leading offset cells
        val headerCount = this.timesheets.size
        val headerKeys = ListItemsLambda(11, this.timesheets)
        val headerItem = DayLabelItem(1, this.timesheets, this.highlightToday)
        scope.n(headerCount, headerKeys, composableLambdaInstance(699646206, true, headerItem))
        // For example, a 30-day month with firstDayOffset 3 gives 33 day cells, the first three
        // being leading blanks.
        val lengthOfMonth = this.displayedMonth.lengthOfMonth()
        // Arguments are positional: workDays become selectedDates, timesheetInfos become dayInfos,
        // showDetails becomes isToday, highlightToday becomes isSelectable and onRetry becomes
        // onLongClick.
        val dayItem = CalendarDayItem(
            this.firstDayOffset,
            this.workDays,
            this.timesheetInfos,
            this.showDetails,
            this.highlightToday,
            this.displayedMonth,
            this.onDayClick,
            this.onRetry
        )
        ErrorDialogs.items(
            scope,
            lengthOfMonth + this.firstDayOffset,
            composableLambdaInstance(1684104898, true, dayItem)
        )
    }
}
