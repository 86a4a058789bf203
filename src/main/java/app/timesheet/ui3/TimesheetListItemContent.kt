/*
 * Builds the item lambda for a lazy list. For each index it draws the timesheet at that position
 * with TimesheetItem, then a divider, so the index must lie within timesheets' bounds. Each
 * composition creates a new TimesheetUpdateHandler2 for the shift, so toggling a row updates that
 * shift and may call onComplete.
 */
package app.timesheet.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui5.StaffUi
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

fun TimesheetListItemContent(
    timesheets: List<Timesheet>,
    onRowClick: TimesheetSelectHandler,
    onGiveReview: (Timesheet) -> Unit,
    onEdit: TimesheetActionHandler,
    shift: TimesheetByShift,
    onUpdate: (TimesheetByShift) -> Unit,
    completeWhenAllChecked: Boolean,
    onComplete: () -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = timesheets[index]
    TimesheetItem(
        timesheet = item,
        onRowClick = onRowClick,
        onGiveReview = onGiveReview,
        onEdit = onEdit,
        onToggleSelection = TimesheetUpdateHandler2(shift, onUpdate, completeWhenAllChecked, onComplete)
    )
    StaffUi.Divider()
}
