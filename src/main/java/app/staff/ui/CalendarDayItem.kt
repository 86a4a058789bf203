/*
 * Draws one calendar grid cell per item index. The index, shifted by daysOffset, becomes a day of
 * displayedMonth. That day is matched against selectedDates and used to fetch its WorkDayInfo.
 * From these the cell derives its colours, a timesheet count capped at three and a DayCellContent
 * for the indicators. It then hands everything, together with the click wrappers, to
 * CalendarComposables.dayCell. Every cell shares the same constructor values.
 */
package app.staff.ui

import androidx.compose.foundation.layout.PaddingInDp
import androidx.compose.foundation.layout.SizeInDp
import app.candidate.ui2.ActionInvoker
import app.ui.calendar.CalendarComposables
import app.ui.callbacks.MultiActionLambda
import app.ui.theme.AppColors
import com.lordazo.features.stafftimesheet.domain.model.WorkDayInfo
import java.time.LocalDate
import androidx.compose.ui.Modifier

class CalendarDayItem(
    val daysOffset: Int,
    val selectedDates: List<LocalDate>,
    val dayInfos: List<WorkDayInfo?>,
    val isToday: Boolean,
    val isSelectable: Boolean,
    val displayedMonth: LocalDate,
    val onDayClick: Function1<LocalDate, Unit>,
    val onLongClick: Function0<Unit>
) : Function4<n0.j, Int, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        scope: n0.j,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // composer.changed(index) is asked only when the caller has not already settled index in
        // the flags. The result, together with composer.skipping, decides whether the whole cell
        // is skipped.
        val dirty = if ((changed and 0x70) == 0) {
            changed or (if ((composer as androidx.compose.runtime.Composer).changed(index)) 32 else 16)
        } else {
            changed
        }
        if ((dirty and 0x2d1) == 144 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            // Day of month shown in this cell; leading cells of the grid give values below 1
            val day = index - (this.daysOffset - 1)
            // With daysOffset 3, indices 0 to 2 give days -2 to 0 and index 3 gives day 1. Since
            // dayOfMonth is at least 1, those leading cells never count as selected.
            val isSelected = this.selectedDates.any { selected: LocalDate ->
                day == selected.dayOfMonth &&
                        this.displayedMonth.year == selected.year &&
                        this.displayedMonth.monthValue == selected.monthValue
            }
            // Leading cells ask for a negative position, and days past the end of dayInfos ask for
            // one out of range. Catching the exception turns both cases into null.
            val dayInfo: WorkDayInfo? = try {
                this.dayInfos[day - 1]
            } catch (e: Exception) {
                null
            }
            // Leave beats holiday, which beats the accent. The accent needs both a selection and
            // isToday.
            val backgroundColor = if (dayInfo != null) {
                if (dayInfo.hasLeave) AppColors.leave
                else if (dayInfo.hasHoliday) AppColors.danger
                else if (isSelected && this.isToday) AppColors.accent
                else AppColors.background
            } else {
                AppColors.background
            }
            val timesheetCount = dayInfo?.clockedTimesheets?.size ?: 0
            // dayCell gets the capped count and DayCellContent gets the full one, so 5 timesheets
            // give 3 and 5.
            val cappedCount = if (timesheetCount > 3) 3 else timesheetCount
            val hasClocked = if (dayInfo != null) dayInfo.hasClockedTimesheets else false
            val textColor = if (this.isToday) AppColors.primaryText else AppColors.secondaryText
            val cellWidth = 40f
            val cellHeight = 65f
            val cellModifier = PaddingInDp.paddingWithDefaults(SizeInDp.i(Modifier, cellHeight), 0.0F, 0.0F, 0.0F, 15f, 7)
            val indicators = R0.ComposableLambdaCalls.rememberComposableLambda(756256519, DayCellContent(timesheetCount, dayInfo, 0), composer)
            val clickAction = MultiActionLambda(this.onDayClick, this.displayedMonth, 2)
            val secondaryAction = ActionInvoker(this.onDayClick, this.displayedMonth, this.onLongClick, 22)
            CalendarComposables.dayCell(
                cellModifier,
                textColor,
                backgroundColor,
                0L,
                backgroundColor,
                cellWidth,
                day,
                isSelected,
                false,
                this.isSelectable,
                false,
                hasClocked,
                cappedCount,
                null,
                indicators,
                clickAction,
                secondaryAction,
                composer,
                196614,
                24576,
                9480
            )
        }
    }
}
