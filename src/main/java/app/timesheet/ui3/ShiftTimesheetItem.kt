/*
 * Draws one shift's timesheet card and a divider, followed by an authorisation row when the shift
 * is pending and has several timesheets. The row's checkbox mirrors the expanded flag held by the
 * caller. A tap reports the new value through callbacks and then calls onAction, so the caller
 * owns the state and must recompose with the new flag for the box to change.
 */
package app.timesheet.ui3

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.R
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.timesheet.selection.SelectionUi
import app.timesheet.ui2.TimesheetUi
import app.ui5.StaffUi
import app.types.RequestStatus
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

class ShiftTimesheetItem(
    private val shift: TimesheetByShift,
    private val status: String,
    private val expanded: Boolean,
    private val callbacks: (Boolean) -> Unit,
    private val onAction: () -> Unit
) {

    @Composable
    operator fun invoke(){
        TimesheetUi.TimesheetCard(
            data = shift
        )
        StaffUi.Divider()

        // The row needs more than one timesheet and a status equal to RequestStatus.PENDING.value,
        // ignoring case. A shift with a single timesheet, or with any other status, shows only the
        // card and one divider.
        if (shift.timesheets.size > 1 && status.equals(RequestStatus.PENDING.value, ignoreCase = true)) {
            Row(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 13.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox also needs at least one timesheet whose managerStatus matches the
                // pending value exactly, case included; otherwise the row holds only the label.
                if (status.equals(RequestStatus.PENDING.value, ignoreCase = true) &&
                    shift.timesheets.any { it.managerStatus == RequestStatus.PENDING.value }
                ) {
                    SelectionUi.SelectableCheckbox(
                        modifier = Modifier.padding(end = 10.dp),
                        checked = expanded,
                        color = AppColors.primary,
                        onCheckedChange = {
                            callbacks(it)
                            onAction()
                        }
                    )
                }

                Text(
                    text = stringResource(R.string.authorize_timesheets),
                    style = Typography.textStyle14OnSurfaceBase(currentComposer),

                    )
            }
            StaffUi.Divider()
        }
    }

}
