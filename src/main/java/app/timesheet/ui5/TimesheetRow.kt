package app.timesheet.ui5

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import app.timesheet.ui3.TimesheetActionHandler
import app.timesheet.ui3.TimesheetItem
import app.timesheet.ui3.TimesheetSelectHandler
import app.timesheet.ui3.TimesheetUpdateHandler
import app.types.RequestStatus
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

/**
 * One row of an associate's week page (RequestsScreens.AssociateList): the first commit's row,
 * [TimesheetItem], with a divider below. A tick goes through [TimesheetUpdateHandler] over the
 * [week]'s pending timesheets, which turns the shared select-all on when all of them are ticked,
 * and off on any change while it is on. Written from its caller.
 */
@Composable
fun TimesheetContent(
    timesheet: Timesheet,
    associate: TimesheetByAssociate,
    week: Int,
    isAllChecked: Boolean,
    toggleAllChecked: () -> Unit,
    onSelect: (TimesheetByAssociate) -> Unit,
    selectHandler: TimesheetSelectHandler,
    actionHandler: TimesheetActionHandler,
    onGiveReview: (Timesheet) -> Unit,
) {
    val pending = associate.timesheets.filter {
        DateTimeUtils.getWeekOfMonth(it.clockInTime) == week && it.managerStatus == RequestStatus.PENDING.value
    }
    TimesheetItem(
        showDate = true,
        timesheet = timesheet,
        onRowClick = selectHandler,
        onGiveReview = onGiveReview,
        onEdit = actionHandler,
        onToggleSelection = TimesheetUpdateHandler(associate, onSelect, pending, isAllChecked, toggleAllChecked, listOf(week), 0),
    )
    Divider()
}
