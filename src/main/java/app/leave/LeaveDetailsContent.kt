/*
 * Renders one leave request as a list row, built as a ConstraintLayout whose pieces are positioned
 * relative to each other. The avatar, name, detail column, optional remarks tag and trailing icon
 * are linked to one another, so showing or hiding the checkbox or tag shifts the rest. A column of
 * CompactDetailRow entries shows type, role, dates, duration, submit time, the deciding approver
 * and a cancellation warning. Tapping the checkbox only reports the leave through onItemClick; the
 * checked state is read back from leave.isChecked, so the caller must update it.
 */
package app.leave

import com.lordazo.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.attachment.SessionStore
import app.types.LeaveStatusFilter
import app.types.RequestStatus
import app.ui.components.AppCheckBox
import app.ui.dialog.DateTimeUtils
import app.ui.icons.DetailIcons
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.roster.options.RosterFormOptions.singaporeZone as singaporeTimeZone
import app.ui.util.deviceTimePattern as timePattern
import com.lordazo.features.core.domain.model.Leave

/**
 * Stateless row: every visible value comes from leave and the flags, and the only output is the
 * onItemClick callback from the checkbox.
 */
@Composable
fun LeaveDetailsContent(
    modifier: Modifier,
    leave: Leave,
    avatarPlaceholder: SessionStore,
    showAvatar: Boolean,
    showRemarks: Boolean,
    accentColor: Color,
    onItemClick: (Leave) -> Unit,
    remarks: String
) {
    ConstraintLayout(
        modifier = modifier,
    ) {
        // All six references are created on every composition, including checkbox and remarksTag,
        // which are only placed when their conditions hold.
        val (name, checkbox, avatar, details, icon, remarksTag) =
            createRefs()

        // Selection checkbox, only while the manager decision is pending
        if (leave.managerStatus == LeaveStatusFilter.PENDING.value) {
            // The new checked value is ignored; the whole leave is passed up, and the box redraws
            // only when the caller supplies a leave with a changed isChecked.
            AppCheckBox(
                modifier =
                    Modifier.constrainAs(checkbox) {
                        start.linkTo(parent.start)
                        top.linkTo(details.top)
                    },
                checked = leave.isChecked,
                color = AppColors.primary,
                onCheckedChange = { onItemClick(leave) },
            )
        }

        // Avatar
        ACAsyncImageView(
            modifier =
                Modifier
                    .size(35.dp)
                    .clip(CircleShape)
                    .constrainAs(avatar) {
                        // This repeats the pending test that guards the checkbox, so the avatar
                        // links to checkbox.end only in the cases where the checkbox is composed.
                        if (leave.managerStatus == LeaveStatusFilter.PENDING.value) {
                            start.linkTo(checkbox.end)
                        } else {
                            start.linkTo(parent.start)
                        }
                        top.linkTo(parent.top)
                    },
            placeholder = avatarPlaceholder,
            data = leave.profilePicUrl,
            loadPicture = showAvatar,
        )

        // Name
        Text(
            modifier =
                Modifier
                    .padding(bottom = 2.dp)
                    .constrainAs(name) {
                        start.linkTo(avatar.end, margin = 12.dp)
                        top.linkTo(avatar.top)
                        // When the remarks tag is shown, the name stops at the tag's start so the
                        // text does not run under the 80dp tag; fillToConstraints makes it take
                        // exactly that span.
                        end.linkTo(if (showRemarks) remarksTag.start else parent.end)
                        width = Dimension.fillToConstraints
                    },
            text = leave.associateName,
            style = Typography.title(currentComposer),
        )

        Column(
            modifier =
                Modifier.constrainAs(details) {
                    start.linkTo(avatar.end, margin = 12.dp)
                    top.linkTo(name.bottom)
                    // The details column spans from the avatar to the trailing icon, so long
                    // values wrap before reaching the chevron.
                    end.linkTo(icon.start)
                    width = Dimension.fillToConstraints
                },
        ) {
            // Request Title
            CompactDetailRow(
                title = stringResource(R.string.leave_name).format(""),
                subTitle = leave.leaveType + if (leave.leaveSubType.isNotEmpty()) " (${leave.leaveSubType})" else "",
            )

            // Role
            CompactDetailRow(
                title = stringResource(R.string.access),
                subTitle = leave.role,
            )

            // Date
            CompactDetailRow(
                title = stringResource(R.string.leave_date),
                subTitle =
                    if (leave.isLeaveHoursType()) {
                        // Hour-based leave shows date and time in the device's time pattern, using
                        // the formatter's default zone.
                        DateTimeUtils.formatDate(leave.startDate, "dd/MM/yyyy, " + timePattern()) + " to " +
                            DateTimeUtils.formatDate(leave.endDate, "dd/MM/yyyy, " + timePattern())
                    } else {
                        // Day-based leave shows dates only, fixed to the Singapore zone, with the
                        // half-day marker uppercased, for example "am" becomes "AM".
                        DateTimeUtils.formatDate(leave.startDate, "dd/MM/yyyy", zoneId = singaporeTimeZone) +
                            " (${leave.startAmPm.uppercase()}) to " +
                            DateTimeUtils.formatDate(leave.endDate, "dd/MM/yyyy", zoneId = singaporeTimeZone) +
                            " (${leave.endAmPm.uppercase()})"
                    },
            )

            // Duration
            CompactDetailRow(
                title = stringResource(R.string.duration),
                subTitle =
                    if (leave.isLeaveHoursType()) {
                        // The same totalLeaveDays value is used in both branches; only the label
                        // switches between hours and days.
                        stringResource(R.string.label_hours).format(leave.totalLeaveDays)
                    } else {
                        stringResource(R.string.label_days).format(leave.totalLeaveDays)
                    },
            )

            // Submitted date-time
            CompactDetailRow(
                title = stringResource(R.string.day_start_and_end_time),
                subTitle = DateTimeUtils.formatDate(leave.submitTime, "dd/MM/yyyy, " + timePattern()),
            )

            // Approved/rejected date-time
            if (!leave.status.equals(RequestStatus.PENDING.value, true) && leave.approverDetails.isNotEmpty()) {
                // The highest approval level is treated as the final decision; for example, with
                // levels 1 and 2, level 2 is used.
                val latestApproval = leave.approverDetails.maxByOrNull { it.level }
                // Managers without a recorded time are dropped before the latest parsed time is
                // chosen, so the parser never receives an empty string here.
                val latestManager =
                    latestApproval?.managers
                        ?.filter { it.time.isNotEmpty() }
                        ?.maxByOrNull { DateTimeUtils.parseDateTime(it.time) }
                val approverName = latestManager?.name.orEmpty()
                val approverTime =
                    DateTimeUtils.formatDate(latestManager?.time.orEmpty(), "dd/MM/yyyy, " + timePattern())
                // If no manager at the top level has a time, or the level has no managers, the row
                // shows "N/A" instead of an empty name and time.
                val approverFormatted = latestManager?.let { "$approverName ($approverTime)" } ?: "N/A"

                // Approved case
                if (leave.status.equals(RequestStatus.APPROVED.value, true) ||
                    leave.status.equals(LeaveStatusFilter.TAKEN.value, true) ||
                    leave.status.equals(LeaveStatusFilter.CANCELED.value, true)
                ) {
                    // Taken and canceled leave also show "approved by", because both states follow
                    // an approval; all three status checks ignore case.
                    CompactDetailRow(
                        title = stringResource(R.string.approved_by),
                        subTitle = approverFormatted,
                    )
                }
                // Rejected case
                if (leave.status.equals(RequestStatus.REJECTED.value, true)) {
                    // A rejected request shows the same latest approver text under the rejected
                    // label.
                    CompactDetailRow(
                        title = stringResource(R.string.rejected_by),
                        subTitle = approverFormatted,
                    )
                }
            }

            // Cancellation Requested
            if (leave.status.contains("cancellation")) {
                // This check is case-sensitive, unlike the equals checks above, and it shows only
                // a warning-coloured title with no subtitle.
                CompactDetailRow(
                    title = "(!) " + stringResource(R.string.cancellation_requested),
                    showSubTitle = false,
                    titleColor = AppColors.warning,
                )
            }
        }

        // Remarks
        if (showRemarks) {
            // A fixed 80 by 24 dp tag is pinned to the top-right corner and filled with
            // accentColor; the remarks text is centered inside it.
            Box(
                modifier =
                    Modifier
                        .size(80.dp, 24.dp)
                        .clip(RoundedCornerShape(5))
                        .background(accentColor)
                        .constrainAs(remarksTag) {
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                        },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = remarks,
                    style = Typography.body(currentComposer),
                )
            }
        }

        // The trailing icon is decorative (no content description) and vertically centered in the
        // whole row, and it sets the end edge of the details column.
        Icon(
            imageVector = DetailIcons.trailing,
            contentDescription = null,
            modifier =
                Modifier
                    .size(16.dp)
                    .constrainAs(icon) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    },
            tint = AppColors.primary,
        )
    }
}
