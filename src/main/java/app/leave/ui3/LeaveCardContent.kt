/*
 * Lays out one leave card inside the caller's ConstraintLayout: a round client logo, a details
 * column of name, role, date range and leave description, a submitted or approved line beneath it,
 * and badges at the parent's end. isProcessed decides which pieces are emitted: unprocessed cards
 * get the coloured status badge, the status note and, when showAssociateName is false, an
 * underlined action label, while processed cards get only the processed badge. Text pieces link to
 * each other through the refs, while badges use the fixed anchor sets of LeaveCardConstraints.
 */
package app.leave.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils
import image.NetworkImage
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.R
import java.time.ZoneId

@Composable
fun ConstraintLayoutScope.LeaveCardContent(
    leave: Leave,
    isProcessed: Boolean,
    statusColor: Color,
    showAssociateName: Boolean,
    actionLabel: String,
    primaryName: String,
    maxWidth: Dp,
    submitTimeFormat: String,
    statusNote: String,
    statusLabel: String,
) {
    val (logoRef, detailsRef, submittedRef, statusRef, actionRef, processedRef) = createRefs()

    val logoUrl = leave.clientLogoUrl
    NetworkImage(
        modifier = Modifier
            .size(50.dp)
            .clip(CircleShape)
            .constrainAs(logoRef) {
                // Linking top to the details top and bottom to the submitted bottom centres the 50
                // dp logo vertically across both text columns.
                top.linkTo(detailsRef.top)
                bottom.linkTo(submittedRef.bottom)
            },
        imageUrl = logoUrl,
        crossfade = true,
        isCircular = false,
        showPlaceholder = false,
        showShimmer = false,
        contentScale = ContentScale.Fit,
    )

    Column(
        modifier = Modifier.constrainAs(detailsRef) {
            // For processed cards the column's end also stops at the processed badge; the link is
            // made only then because processedRef is placed only in that case.
            start.linkTo(logoRef.end)
            if (isProcessed) {
                end.linkTo(processedRef.start)
            }
        },
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = if (showAssociateName) leave.associateName else primaryName,
            style = Typography.nameText(currentComposer),
        )

        Text(
            text = String.format(stringResource(R.string.format_leave_role), leave.role),
            modifier = Modifier
                .padding(top = 2.dp)
                .width(maxWidth / 2),
            overflow = TextOverflow.Ellipsis,
            style = Typography.bodyText(currentComposer),
        )

        // Hours-type leave shows date and time with formatDate's default zone. Day-type leave
        // shows dates only, in RosterFormOptions.singaporeZone, each followed by its AM/PM
        // part.
        val details = if (leave.isLeaveHoursType()) {
            // Both dates use the same pattern, built by appending
            // RosterFormOptions.getCurrentDateFormatted() after "dd/MM/yyyy, ".
            val format = stringResource(R.string.format_leave_date_range)
            String.format(
                format,
                DateTimeUtils.formatIsoDateTimeOrDefault(leave.startDate, "dd/MM/yyyy, ${RosterFormOptions.getCurrentDateFormatted()}"),
                DateTimeUtils.formatIsoDateTimeOrDefault(leave.endDate, "dd/MM/yyyy, ${RosterFormOptions.getCurrentDateFormatted()}"),
            )
        } else {
            val format = stringResource(R.string.format_leave_date_range)
            val timeZone: ZoneId = RosterFormOptions.singaporeZone
            // Half-day leaves show the AM/PM part next to each date.
            val start = DateTimeUtils.formatIsoDateTimeOrDefault(leave.startDate, "dd/MM/yyyy", timeZone = timeZone)
            val startAmPm = leave.startAmPm.uppercase()
            val end = DateTimeUtils.formatIsoDateTimeOrDefault(leave.endDate, "dd/MM/yyyy", timeZone = timeZone)
            val endAmPm = leave.endAmPm.uppercase()
            // With startAmPm "am" and endAmPm "pm" the range holds "<start> (AM)" and "<end>
            // (PM)"; uppercase() makes the source case irrelevant.
            String.format(format, "$start ($startAmPm)", "$end ($endAmPm)")
        }

        Text(
            text = details,
            modifier = Modifier.padding(top = 2.dp),
            overflow = TextOverflow.Ellipsis,
            style = Typography.bodyText(currentComposer),
        )

        // An empty subtype adds nothing; otherwise it is appended in brackets, so type "Annual"
        // with subtype "Paid" gives "Annual (Paid)".
        val subType = if (leave.leaveSubType.isNotEmpty()) " (" + leave.leaveSubType + ")" else ""
        // The hours and days formats differ, but both receive totalLeaveDays as their number.
        val descriptionFormat = if (leave.isLeaveHoursType()) {
            stringResource(R.string.format_leave_request_description_hours)
        } else {
            stringResource(R.string.format_leave_request_description_days)
        }

        Text(
            text = String.format(
                descriptionFormat,
                leave.leaveType + subType,
                leave.totalLeaveDays.toString()
            ),
            modifier = Modifier.padding(top = 2.dp),
            style = Typography.bodyText(currentComposer),
        )
    }

    Column(
        modifier = Modifier.constrainAs(submittedRef) {
            top.linkTo(detailsRef.bottom)
            start.linkTo(detailsRef.start)
        },
    ) {
        // Processed cards use the approved-at wording, others the submitted-at wording; both
        // format submitTime with the caller's submitTimeFormat.
        val submittedText = if (isProcessed) {
            String.format(
                stringResource(R.string.format_leave_approved_at),
                DateTimeUtils.formatIsoDateTimeOrDefault(leave.submitTime, submitTimeFormat)
            )
        } else {
            String.format(
                stringResource(R.string.format_leave_submitted_at),
                DateTimeUtils.formatIsoDateTimeOrDefault(leave.submitTime, submitTimeFormat)
            )
        }
        Text(text = submittedText, style = Typography.captionText(currentComposer))

        if (!isProcessed) {
            Text(
                text = statusNote,
                modifier = Modifier.padding(top = 2.dp),
                style = Typography.captionText(currentComposer),
            )
        }
    }

    // The status badge uses variant 0, which links end and top to the parent, so it sits in the
    // top end corner.
    if (!isProcessed) {
        Box(
            modifier = Modifier
                .size(80.dp, 24.dp)
                .clip(RoundedCornerShape(5))
                .background(statusColor)
                .constrainAs(statusRef, LeaveCardConstraints.topStart),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = statusLabel, style = Typography.statusBadgeText(currentComposer))
        }

        // The action label shows only while associate names are hidden, matching LeaveSwipeItem,
        // where clicks are enabled only in that case; variant 1 pins it to the bottom end.
        if (!showAssociateName) {
            Text(
                text = actionLabel,
                modifier = Modifier.constrainAs(actionRef, LeaveCardConstraints.bottomStart),
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.End,
                style = Typography.actionText(currentComposer),
            )
        }
    }

    // Processed cards get the 72 by 24 dp badge from variant 2, held to the parent's end and
    // centred vertically, and the details column ends at its start.
    if (isProcessed) {
        Box(
            modifier = Modifier
                .size(72.dp, 24.dp)
                .clip(RoundedCornerShape(5))
                .background(AppColors.processedBackground)
                .constrainAs(processedRef, LeaveCardConstraints.topBottom),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.label_processed),
                style = Typography.processedBadgeText(currentComposer),
            )
        }
    }
}
