/*
 * Draws one assignment as a row with a checkbox, then the associate, client and job-order names. A
 * row looks disabled only when enable is false and the assignment is not selected. A selected
 * assignment stays clickable even when enable is false, so it can still be unchecked. Tapping the
 * checkbox goes through ActionLambda kind 0, which flips isSelected on this same object and passes
 * it to onEditClick.
 */
package app.appraisal.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.timesheet.ui2.TimesheetUi
import app.ui.theme.Typography
import com.lordazo.features.appraisal.domain.model.AssignmentPopup

@Composable
fun AssignmentCardContent(
    assessmentDetail: AssignmentPopup.Assignment,
    enable: Boolean,
    onEditClick: (AssignmentPopup.Assignment?) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With enable false, a selected row keeps an enabled, primary-colored checkbox. An
        // unselected row gets a disabled, secondary-colored one. With enable true, both rows are
        // enabled and primary.
        TimesheetUi.Checkbox(
            isSelected = assessmentDetail.isSelected,
            enabled = (enable || assessmentDetail.isSelected),
            color = if (!enable && !assessmentDetail.isSelected) AppColors.secondary else AppColors.primary,
            onClick = ActionLambda(0, assessmentDetail, onEditClick)
        )
        Spacer(modifier = Modifier.size(10.dp))

        Column {
            // All three text lines switch to disabled styles under the same condition that sets
            // the checkbox color, so the whole row greys out together.
            Text(
                text = assessmentDetail.associateName,
                style = if (!enable && !assessmentDetail.isSelected) {
                    Typography.titleTextStyleDisabled(currentComposer)
                } else {
                    Typography.titleTextStyle(currentComposer)
                }
            )
            Spacer(modifier = Modifier.size(2.dp))
            Text(
                text = assessmentDetail.clientName,
                style = if (!enable && !assessmentDetail.isSelected) {
                    Typography.bodyTextStyleDisabled(currentComposer)
                } else {
                    Typography.bodyTextStyle(currentComposer)
                }
            )
            Spacer(modifier = Modifier.size(2.dp))
            Text(
                text = assessmentDetail.jobOrderName,
                style = if (!enable && !assessmentDetail.isSelected) {
                    Typography.bodyTextStyleDisabled(currentComposer)
                } else {
                    Typography.bodyTextStyle(currentComposer)
                }
            )
        }
    }
}
