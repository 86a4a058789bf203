package shifttimesheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.timesheet.ui3.ShiftTimesheetItem
import app.timesheet.ui3.TimesheetActionHandler
import app.timesheet.ui3.TimesheetListItemContent
import app.timesheet.ui3.TimesheetSelectHandler
import app.ui.handlers.ActionHandler
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

/**
 * A shift's timesheets on the approval screen (PelviVanScreen2's shift view; the first commit's
 * pieces, written together from its caller): the shift's card and select-all row
 * ([ShiftTimesheetItem], whose box hands its value to [onSelectAll], ActionHandler kind 28, then
 * [onToggle]), then a row a timesheet ([TimesheetListItemContent]).
 */
object ShiftTimesheet {
    @Composable
    fun ShiftContent(
        modifier: Modifier,
        shift: TimesheetByShift,
        status: String,
        allChecked: Boolean,
        onToggle: () -> Unit,
        onSelectAll: ActionHandler,
        onGiveReview: (Timesheet) -> Unit,
        onShiftUpdated: (TimesheetByShift) -> Unit,
        onRowClick: TimesheetSelectHandler,
        onEdit: TimesheetActionHandler,
    ) {
        Column(modifier) {
            ShiftTimesheetItem(shift, status, allChecked, { onSelectAll(it) }, onToggle)()
            val rows = TimesheetListItemContent(shift.timesheets, onRowClick, onGiveReview, onEdit, shift, onShiftUpdated, allChecked, onToggle)
            LazyColumn { items(shift.timesheets.size) { rows(it) } }
        }
    }

    /** [ShiftContent] called with the composer, as the compiled screen does. */
    @Suppress("UNCHECKED_CAST")
    fun ShiftContent(
        modifier: Modifier, shift: TimesheetByShift, status: String, allChecked: Boolean, onToggle: () -> Unit,
        onSelectAll: ActionHandler, onGiveReview: Function1<*, *>, onShiftUpdated: Function1<*, *>,
        onRowClick: TimesheetSelectHandler, onEdit: TimesheetActionHandler, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            ShiftContent(modifier, shift, status, allChecked, onToggle, onSelectAll, onGiveReview as (Timesheet) -> Unit,
                { (onShiftUpdated as (Any?) -> Any?)(it) }, onRowClick, onEdit)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
