package calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.calendar.CalendarComposables

/**
 * A calendar day cell under the names that the leave calendar gives its arguments: the cell of
 * [CalendarComposables.drawCalendarDayCell], today's colours for [isCurrentDay], the mark colours
 * otherwise, shimmering while [isLeave] (the leaves are loading). A tap hands the day to
 * [onOtherLeaveClicked], a long press to [onMyLeaveClicked]; no dot or badge.
 */
@Composable
fun drawCalendarDayCell(
    modifier: Modifier,
    backgroundColor: Color,
    fontColor: Color,
    markLeaveColor: Color,
    markLeaveFontColor: Color,
    cellHeight: Dp,
    day: Int,
    isCurrentDay: Boolean,
    isLeave: Boolean,
    onOtherLeaveClicked: (Int) -> Unit,
    onMyLeaveClicked: (Int) -> Unit,
) {
    CalendarComposables.drawCalendarDayCell(
        modifier, backgroundColor.value.toLong(), fontColor.value.toLong(), markLeaveColor.value.toLong(),
        markLeaveFontColor.value.toLong(), cellHeight.value, day, isCurrentDay, true, isLeave, false, false, 0,
        null, null, onOtherLeaveClicked, onMyLeaveClicked, currentComposer, 0, 0,
        // defaults: enabled, dot content and badge content
        0x100 or 0x2000 or 0x4000,
    )
}
