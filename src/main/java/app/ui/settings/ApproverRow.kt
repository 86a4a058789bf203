/*
 * Turns an approver's action into four display values: a label colour, the label text, a timestamp
 * line and a name line. It then lays them out as a full-width row, with the name, e-mail and
 * timestamp in a column on the left and a fixed-size coloured status label on the right. The
 * action string is matched against the ApprovalAction values in turn, and anything unmatched falls
 * to the pending-or-blank case.
 */
package app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.lordazo.R
import app.ui.theme.AppColors.approvedStatusColor as APPROVE_COLOR
import app.ui.theme.AppColors.defaultStatus as DEFAULT_COLOR
import app.ui.theme.AppColors.pendingStatusColor as PENDING_COLOR
import app.ui.theme.AppColors.statusProcessed as PROCESS_COLOR
import app.ui.theme.AppColors.rejectedStatusColor as REJECT_COLOR
import app.ui.theme.Typography.emailTextStyle
import app.ui.theme.Typography.labelTextStyle
import app.ui.theme.Typography.nameTextStyle
import app.ui.theme.Typography.timestampTextStyle
import app.types.ApprovalAction
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.ApproverLevel

/**
 * Renders a single approver row based on the [manager] action type.
 *
 * Row states:
 * - Approve  → "approved" label, approver name, approval timestamp
 * - Reject   → "rejected" label, approver name, rejection timestamp
 * - Process  → "processing" label, formatted name line, timestamp
 * - Other    → "pending" label when the manager is shown as pending, otherwise an empty label; no timestamp
 *
 * The approver's e-mail is always shown below the name.
 */
@Composable
fun ApproverRow(
    manager: ApproverLevel.ApproverManager
) {
    val action = manager.action

    // These are declared without values, so every when branch must assign all four; a new branch
    // that misses one does not compile.
    val labelColor: Color
    val labelText: String
    val timestampText: String
    val nameText: String

    when {
        action == ApprovalAction.APPROVE.value -> {
            labelColor    = APPROVE_COLOR
            labelText     = stringResource(R.string.TAB_APPROVED)
            // The time is formatted as day/month/four-digit year, then a 12-hour clock with an
            // AM/PM marker, and put into the resource string through format. The reject and
            // process branches use the same pattern.
            timestampText = stringResource(R.string.LABEL_APPROVED_ON).format(
                DateTimeUtils.formatIsoDateTimeOrDefault(manager.time, "dd/MM/yyyy, h:mm a", null)
            )
            nameText      = manager.name
        }

        action == ApprovalAction.REJECT.value -> {
            labelColor    = REJECT_COLOR
            labelText     = stringResource(R.string.TAB_REJECTED)
            timestampText = stringResource(R.string.LABEL_REJECTED_ON).format(
                DateTimeUtils.formatIsoDateTimeOrDefault(manager.time, "dd/MM/yyyy, h:mm a", null)
            )
            nameText      = manager.name
        }

        action == ApprovalAction.PROCESS.value -> {
            labelColor    = PROCESS_COLOR
            labelText     = stringResource(R.string.TAB_PROCESSING)
            timestampText = stringResource(R.string.STATUS_CREATED_ON).format(
                DateTimeUtils.formatIsoDateTimeOrDefault(manager.time, "dd/MM/yyyy, h:mm a", null)
            )
            // Only the process branch wraps the name, formatting it into the creator-prefix
            // resource instead of showing it bare.
            nameText      = stringResource(R.string.LABEL_CREATOR_PREFIX).format(manager.name)
        }

        else -> {
            val showPendingLabel = manager.showAsPending

            // An empty timestamp here is what later leaves out the spacer and the timestamp line.
            timestampText = ""
            if (showPendingLabel) {
                labelColor = PENDING_COLOR
                labelText  = stringResource(R.string.STATUS_PENDING_APPROVALS)
            } else {
                // Without the pending flag, the label box keeps its size but carries no text.
                labelColor = DEFAULT_COLOR
                labelText  = ""
            }
            nameText = manager.name
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(DEFAULT_COLOR)
            .padding(horizontal = 20.dp, vertical = 15.dp)
    ) {
        val (nameRef, labelRef) = createRefs()

        // Name, e-mail and optional timestamp fill the space left of the status label
        Column(
            modifier = Modifier.constrainAs(nameRef) {
                start.linkTo(parent.start)
                // Ending at the label's start with a 10 dp margin, and with fillToConstraints
                // width, the column takes only the space left of the label, so long names wrap
                // instead of running under it.
                end.linkTo(labelRef.start, margin = 10.dp)
                top.linkTo(parent.top)
                // Linking top and bottom to the parent centres the column vertically against the
                // label.
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
        ) {
            Text(
                text  = nameText,
                style = nameTextStyle(currentComposer)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text  = manager.email,
                style = emailTextStyle(currentComposer)
            )
            // This check keeps a blank line and a stray 2 dp gap out of the unmatched-action case.
            if (timestampText.isNotEmpty()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text  = timestampText,
                    style = timestampTextStyle(currentComposer)
                )
            }
        }

        // The clip comes before the background, so the colour is painted with 5 dp rounded
        // corners; in the other order the corners would be square.
        Box(
            modifier = Modifier
                .size(80.dp, 24.dp)
                .clip(RoundedCornerShape(5.dp))
                .background(labelColor)
                .constrainAs(labelRef, AvatarConstraints),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text  = labelText,
                style = labelTextStyle(currentComposer)
            )
        }
    }
}
