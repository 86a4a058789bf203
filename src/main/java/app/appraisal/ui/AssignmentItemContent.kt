/*
 * Shows one chosen assignment as a row, with the associate's name at the start. When
 * editAssignment is true it adds a 20dp radio-checked icon at the end, and SpaceBetween pushes the
 * two apart. AppraisalDetailContent passes its isEnabled value here, so once the review is
 * completed the icon is gone and the row only shows the name.
 */
package app.appraisal.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.appraisal.load.ListCallback
import app.candidate.jobs.ClickAction
import app.ui.theme.Typography
import com.lordazo.R
import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import com.lordazo.features.core.domain.model.UIState

@Composable
fun AssignmentItemContent(
    assignment: AssignmentPopup.Assignment,
    editAssignment: Boolean,
    uiState: UIState,
    onEditClick: ListCallback
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = assignment.associateName,
            style = Typography.textStyle12PrimaryBase(currentComposer)
        )

        if (editAssignment) {
            Image(
                painter = painterResource(id = R.drawable.radio_blue_checked),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clickable(onClick = ClickAction(uiState, onEditClick, assignment, 26))
            )
        }
    }
}
