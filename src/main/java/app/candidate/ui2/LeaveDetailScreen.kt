/*
 * Shows one leave request as a read-only column of labelled rows, followed by approver sections
 * and, for pending requests, a row of action buttons. Data comes from three places. The leave's
 * own fields fill the header and rows. Approver levels are loaded once into local state and shown
 * as expandable sections. The list parameter drives a separate animated block. The action buttons
 * don't change any state themselves; each hands the whole leave to the matching callback.
 */
package app.candidate.ui2

import com.lordazo.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Leave
import app.attachment.SessionStore
import app.ui.dialog.DateTimeUtils
import app.util2.CommonHelpers
import app.roster.options.RosterFormOptions
import app.types.LeaveStatusFilter
import app.types.RequestStatus
import app.ui.util2.ComposeAndroidUtils
import app.ui5.StaffUi
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui2.PayslipActionContent
import app.ui.support.DetailContent
import app.ui.button.ActionButton

/**
 * The pattern ends in a comma and a space so that appending a time pattern gives "dd/MM/yyyy,
 * hh:mm a", for example "…, 09:30 AM".
 */
private const val SHORT_DATE_FORMAT = "dd/MM/yyyy, "

@Composable
fun LeaveDetailScreen(
    modifier: Modifier,
    sharedPrefs: SessionStore,
    list: List<ApproverLevel>,
    isEdit: Boolean,
    leave: Leave,
    onReject: (Leave) -> Unit,
    onSecondAction: (Leave) -> Unit,
    onThirdAction: (Leave) -> Unit,
    onItemAction: (Leave) -> Unit
) {
    val context = LocalContext.current

    // Holds the loaded approver levels and starts empty, so the approver details section stays
    // hidden until the loader writes a non-empty list. Expand and collapse taps also write to this
    // state by replacing the list.
    val mutableStateOf = remember {
        mutableStateOf<List<ApproverLevel>>(emptyList())
    }

    // The key is the constant true, so the loader runs once when the screen enters composition. It
    // does not run again if a different leave is passed later.
    LaunchedEffect(true) {
        ApproverLevelLoader(leave, context, mutableStateOf).invoke(this)
    }

    // The page count is a lambda, so the pager reads list.size again each time it needs it instead
    // of keeping the size from its first composition.
    val approverLevelToggle = rememberPagerState(pageCount = { list.size })

    Column(
        modifier = modifier.background(AppColors.background)
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The profile picture is cropped to a 50dp circle, and the session store is passed
                // through to the image helper.
                ComposeAndroidUtils.ProfileImage(
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape),
                    sharedPrefs = sharedPrefs,
                    url = leave.profilePicUrl
                )
                Spacer(Modifier.size(10.dp))
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = leave.associateName,
                        modifier = Modifier.padding(bottom = 2.dp),
                        style = Typography.textStyle18Primary(currentComposer)
                    )
                    // The role is inserted into the user_role format string instead of being shown
                    // alone.
                    Text(
                        text = String.format(stringResource(R.string.user_role), leave.role),
                        style = Typography.textStyle18Primary(currentComposer)
                    )
                }
            }

            PayslipActionContent(
                label = stringResource(R.string.type),
                value = leave.leaveType
            )

            // The sub-type row appears only when the leave has a sub-type, so leaves without one
            // show no blank row.
            if (leave.leaveSubType.isNotEmpty()) {
                PayslipActionContent(
                    label = stringResource(R.string.form_leave_sub_type),
                    value = leave.leaveSubType
                )
            }

            // Hour-based leave shows a full date and time through the two-argument formatDate.
            // Day-based leave shows only the date, formatted in RosterFormOptions.singaporeZone,
            // followed by the half-day marker in upper case, for example "… AM".
            PayslipActionContent(
                label = stringResource(R.string.feed_label_from),
                value = if (leave.isLeaveHoursType()) {
                    DateTimeUtils.formatDate(leave.startDate, SHORT_DATE_FORMAT + "hh:mm a")

                } else {
                    val formattedDate = DateTimeUtils.formatDate(leave.startDate, "dd/MM/yyyy", RosterFormOptions.singaporeZone)
                    "$formattedDate ${leave.startAmPm.uppercase()}"
                }

            )

            // Follows the same hour-versus-day rule as the From row, using the end date and
            // endAmPm.
            PayslipActionContent(
                label = stringResource(R.string.feed_label_to),
                value = if (leave.isLeaveHoursType()) {
                    DateTimeUtils.formatDate(leave.endDate, SHORT_DATE_FORMAT + "hh:mm a")
                } else {
                    val formattedDate = DateTimeUtils.formatDate(leave.endDate, "dd/MM/yyyy", RosterFormOptions.singaporeZone)
                    "$formattedDate ${leave.endAmPm.uppercase()}"
                }
            )

            // The hour or day format string is chosen by leave type, and the same totalLeaveDays
            // value is inserted into either one.
            PayslipActionContent(
                label = stringResource(R.string.leave_total_days),
                value = String.format(
                    if (leave.isLeaveHoursType()) {
                        stringResource(R.string.leave_hour)
                    } else {
                        stringResource(R.string.leave_day)
                    }, leave.totalLeaveDays
                )
            )

            // A blank or whitespace-only label falls back to "Description", and a blank
            // description falls back to "N/A". The label is shown trimmed, but a non-blank
            // description is shown as stored, so its surrounding spaces stay.
            leave.descriptions.forEach { description ->
                PayslipActionContent(
                    label = if (description.label.trim().toString().isEmpty()) "Description" else description.label.trim().toString(),
                    value = if (description.description.trim().toString().isEmpty()) "N/A" else description.description
                )
            }

            // An empty remarks field shows "N/A", so the row is always present.
            PayslipActionContent(
                label = stringResource(R.string.feed_label_remarks),
                value = leave.remarks.ifEmpty { "N/A" }
            )

            // The rejection remarks row is left out entirely when the field is empty.
            if (leave.rejectionRemarks.isNotEmpty()) {
                PayslipActionContent(
                    label = stringResource(R.string.help_rejection_remarks),
                    value = leave.rejectionRemarks
                )
            }

            // The cancellation reason row appears only when the status matches "Cancellation"
            // ignoring case, and it falls back to "N/A".
            if (CommonHelpers.matchesIgnoreCase(leave.status, "Cancellation")) {
                PayslipActionContent(
                    label = stringResource(R.string.cancel_reason),
                    value = leave.cancellationRemarks.ifEmpty { "N/A" }
                )
            }

            // The submission time always uses the date-plus-time pattern, whatever the leave type.
            PayslipActionContent(
                label = stringResource(R.string.feed_label_submitted_at),
                value = DateTimeUtils.formatDate(leave.submitTime, SHORT_DATE_FORMAT + "hh:mm a")
            )

            // This block is skipped for pending requests and for requests with no approver
            // details. Inside it, one display value feeds at most one row, and the label depends
            // on the status.
            if (!leave.status.equals(RequestStatus.PENDING.value, ignoreCase = true) &&
                leave.approverDetails.isNotEmpty()) {

                // Highest approver level, then the manager with the latest decision time in it
                val lastApproved = leave.approverDetails.maxByOrNull { it.level }
                // Managers with an empty time are dropped before choosing the latest. If none
                // remain, or the top level has no managers, managerDetail is null and the row
                // reads "N/A".
                val managerDetail = lastApproved?.managers
                    ?.filter { it.time.isNotEmpty() }
                    ?.maxByOrNull { DateTimeUtils.parseDateTime(it.time) }

                val name = managerDetail?.name ?: ""
                val date = managerDetail?.time.orEmpty()
                // The date is formatted even when it is empty, but that text is used only when a
                // manager was found.
                val formattedDate = DateTimeUtils.formatDate(date, SHORT_DATE_FORMAT + "hh:mm a")
                val displayValue = if (managerDetail != null) "$name ($formattedDate)" else "N/A"

                // Approved, taken and cancelled statuses are compared ignoring case and share one
                // label. Any other non-pending status other than rejected shows neither row.
                if (leave.status.equals(
                        RequestStatus.APPROVED.value,
                        ignoreCase = true
                    )
                    || leave.status.equals(LeaveStatusFilter.TAKEN.value, ignoreCase = true)
                    || leave.status.equals(LeaveStatusFilter.CANCELED.value, ignoreCase = true)) {
                    PayslipActionContent(
                        label = stringResource(2131951719),
                        value = displayValue
                    )

                }

                if (leave.status.equals(RequestStatus.REJECTED.value, ignoreCase = true)) {
                    PayslipActionContent(
                        label = stringResource(2131952909),
                        value = displayValue
                    )
                }
            }

            if (CommonHelpers.matchesIgnoreCase(leave.status, "Cancellation")) {
                PayslipActionContent(
                    label =  "(!) "+ stringResource(R.string.leave_approval_required),
                    labelColor = AppColors.danger
                )
            }



            // This section appears only after ApproverLevelLoader has put at least one level into
            // state.
            if (mutableStateOf.value.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    Spacer(Modifier.size(15.dp))
                    Text(
                        text = stringResource(R.string.approved_details),
                        modifier = Modifier.padding(horizontal = 15.dp),
                        style = Typography.textStyle16PrimaryBase(currentComposer)
                    )

                    Spacer(Modifier.size(5.dp))

                    // Each level becomes a collapsible section followed by a divider. Tapping a
                    // section replaces the whole list and flips isExpanded on every item equal to
                    // the tapped one. Changing the state list is what makes the screen recompose.
                    mutableStateOf.value.forEach { level ->

                    ApproverLevelToggle(
                        title = level.title,
                        isShow = level.isExpanded,
                        textColor = AppColors.toggleText,
                        bgColor = AppColors.toggleBackground,
                        onToggle = {
                            mutableStateOf.value = mutableStateOf.value.map { item ->
                                if (item == level) item.copy(isExpanded = !item.isExpanded) else item
                            }
                        }

                    ){
                            // Managers are shown as submitted once the level's status is anything
                            // but pending. The change callback is empty, so selections made here
                            // go nowhere.
                            DetailContent(
                                list = level.managers,
                                isSubmitted = !level.status.equals(RequestStatus.PENDING.value, ignoreCase = true),
                                amountChecked = level.status,
                                onAmountChecked = { /*no-op*/ }
                            )
                    }

                    StaffUi.Divider()

                    }
                }
            }

            // The animated block shows while editing or while the approver list has entries, and
            // it animates in or out when that changes.
            val isAnyVisibility = isEdit || !list.isEmpty()
            AnimatedVisibility(visible = (isAnyVisibility)) {
                LeaveAnimatedContent(
                    isEdit = isEdit,
                    isShowApproverLevel = approverLevelToggle,
                    approverList = list,
                    onItemAction
                )
            }
        }

        // The buttons appear only when managerStatus exactly equals the pending value. Unlike the
        // status checks above, this comparison is case-sensitive.
        if (leave.managerStatus == LeaveStatusFilter.PENDING.value) {
            StaffUi.Divider()
            Row(
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val dangerColor = AppColors.danger

                // The three buttons each take weight 1f, so they split the row's width equally
                // after the two 10dp spacers. The reject button uses the danger colour for its
                // border and text.
                ActionButton(
                    text = stringResource(R.string.activity_bar_reject)
                        .uppercase(),
                    onClick = { onReject(leave) },
                    modifier = Modifier.weight(1f),
                    border = SolidColor(dangerColor),
                    textColor = dangerColor
                )

                Spacer(Modifier.size(10.dp))

                ActionButton(
                    text = stringResource(2131951712)
                        .uppercase(),
                    onClick = { onSecondAction(leave) },
                    modifier = Modifier.weight(1f)
                )

                Spacer(Modifier.size(10.dp))

                // The third button passes filled = false, so it is drawn differently from the
                // second button. Like the other two, it hands the current leave to its callback.
                ActionButton(
                    text = stringResource(R.string.leave_leave)
                        .uppercase(),
                    onClick = { onThirdAction(leave) },
                    modifier = Modifier.weight(1f),
                    filled = false
                )

            }




        }
    }


}
