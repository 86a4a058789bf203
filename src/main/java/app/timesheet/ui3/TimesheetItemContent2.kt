/*
 * Lays out one timesheet row inside a caller's ConstraintLayout scope: a selection checkbox for
 * pending items, a heading, a column of label/value detail rows, a status chip with an optional
 * GPS badge on the right, and edit and review buttons. The class only holds what the caller
 * computed beforehand, such as the preformatted start date and times, break labels, chip colour
 * and chip text, and draws them in a single composition pass. Every text line in the details
 * column goes through LabelValueRow with the same label weight, so labels line up across rows.
 * User actions never change the timesheet here; they are passed back through the selection, edit
 * and review callbacks.
 */
package app.timesheet.ui3

import app.util2.CommonHelpers
import S.LabelValueRow
import S.RatingBar
import app.roster.options.RosterFormOptions
import app.types.RequestStatus
import app.types.TimeDisplayMode
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.lordazo.R
import com.lordazo.features.core.domain.model.Timesheet
import app.ui.dialog.DateTimeUtils
import kotlin.jvm.internal.Ref
import kotlin.math.max
import app.timesheet.ui2.AppCheckbox
import app.ui.theme.AppColors
import app.ui.theme.Typography

/**
 * Parameters: layoutScope is the ConstraintLayout scope the row is drawn into. rowWeight is passed
 * as labelWeight to every LabelValueRow. The five Ref.ObjectRef holders are read through .element
 * when the content is composed, so it shows whatever the caller last stored in them.
 * backgroundColor and footerText fill the status chip. onEdit and onReview receive the unmodified
 * timesheet, and onToggleSelection receives a changed copy.
 */
class TimesheetItemContent2(
    private val layoutScope: ConstraintLayoutScope,
    private val timesheet: Timesheet,
    private val showDate: Boolean,
    private val onToggleSelection: (Timesheet) -> Unit,
    private val rowWeight: Float,
    private val startDate: Ref.ObjectRef<String>,
    private val startTime: Ref.ObjectRef<String>,
    private val endTime: Ref.ObjectRef<String>,
    private val breakLabelStart: Ref.ObjectRef<String>,
    private val breakLabelEnd: Ref.ObjectRef<String>,
    private val backgroundColor: Color,
    private val footerText: String,
    private val onEdit: (Timesheet) -> Unit,
    private val onReview: (Timesheet) -> Unit
) {
    /**
     * Must run inside a composable context while layoutScope is active, because every child is
     * placed with constrainAs against refs made here. Children are emitted in order: checkbox,
     * heading, cost center, details column, footer column, edit button, review button. Constraints
     * can point forward, as the heading does to footerRef, because ConstraintLayout resolves links
     * after all refs exist.
     */
    @Composable
    fun composeContent() {
        with(layoutScope) {
            // Clears the scope's earlier refs and helpers so the seven refs below are created
            // fresh on each recomposition and do not pile up.
            reset()
            // All seven refs are created even when their composable is skipped. Each link to an
            // optional ref (checkboxRef, costCenterRef, reviewRef) is therefore guarded by the
            // same condition that decides whether that composable is drawn.
            val (checkboxRef, dateNameRoleRef, costCenterRef, detailsRef,
                footerRef, editRef, reviewRef) = createRefs()

            // Checkbox; where it shows, the texts stand after it.
            val checkable = timesheet.managerStatus == RequestStatus.PENDING.value
            // The checkbox only appears while the manager status equals the pending value. The
            // same flag later decides whether the texts start after the checkbox or at the
            // parent's start edge.
            if (checkable) {
                // Centered vertically by linking both top and bottom to the parent, and pinned to
                // the parent's start.
                AppCheckbox(
                    modifier = Modifier
                        .constrainAs(checkboxRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    checked = timesheet.isChecked,
                    color = AppColors.primary,
                    onCheckedChange = { onToggleSelection(timesheet.copy(isChecked = it)) }
                )
            }

            // Name & role or date.
            val nameRole = if (showDate) DateTimeUtils.formatIsoDateTimeOrDefault(
                timesheet.clockInTime,
                "EEEE, dd MMMM",
                null
            ) else "${timesheet.associateName} (${timesheet.role})"

            Text(
                text = nameRole,
                style = Typography.caption(currentComposer),
                modifier = Modifier
                    .padding(top = 4.dp)
                    .constrainAs(dateNameRoleRef) {
                        // Starts 16dp after the checkbox when it is shown, otherwise 16dp from the
                        // parent start.
                        start.linkTo(if (checkable) checkboxRef.end else parent.start, margin = 16.dp)
                        top.linkTo(parent.top, margin = 8.dp)
                        // Ending at the footer's start, with width filling the constraints, makes
                        // long headings wrap in front of the status chip instead of running under
                        // it.
                        end.linkTo(footerRef.start, margin = 8.dp)
                        width = Dimension.fillToConstraints
                    }
            )

            // Cost center.
            if (timesheet.costCenterName.length > 0) {
                Text(
                    text = timesheet.costCenterName,
                    style = Typography.caption2(currentComposer),
                    modifier = Modifier.constrainAs(costCenterRef) {
                        start.linkTo(if (checkable) checkboxRef.end else parent.start, margin = 16.dp)
                        top.linkTo(dateNameRoleRef.bottom, margin = 4.dp)
                    }
                )
            }

            // The details column stacks its rows vertically and shares the heading's start and end
            // constraints, so it has the same width as the heading.
            Column(
                modifier = Modifier.constrainAs(detailsRef) {
                    // Picks the anchor by the same non-empty test as the cost center block, so the
                    // column never links to a ref that was not placed.
                    top.linkTo(
                        if (timesheet.costCenterName.length > 0) costCenterRef.bottom else dateNameRoleRef.bottom,
                        margin = 4.dp
                    )
                    start.linkTo(if (checkable) checkboxRef.end else parent.start, margin = 16.dp)
                    end.linkTo(footerRef.start, margin = 8.dp)
                    width = Dimension.fillToConstraints
                }
            ) {
                // Start and end time.
                val starEndTimeStr = buildAnnotatedString {
                    append(startDate.element)
                    append(" (")
                    if (timesheet.hasIrregularStartTime()) {
                        withStyle(style = SpanStyle(color = AppColors.error)) {
                            append(startTime.element)
                        }
                    } else {
                        append(startTime.element)
                    }

                    append(" to ")

                    if (timesheet.hasIrregularEndTime()) {
                        withStyle(style = SpanStyle(color = AppColors.error)) {
                            append(endTime.element)
                        }
                    } else {
                        append(endTime.element)
                    }
                    append(") ")
                }

                // annotatedValue is used instead of value so the red spans built above survive
                // into the row.
                LabelValueRow(
                    modifier = Modifier.padding(bottom = 2.dp),
                    label = CommonHelpers.getStringResource(R.string.shift_time),
                    annotatedValue = starEndTimeStr,
                    showColon = true,
                    labelWeight = rowWeight
                )

                // Approved extension if available.
                if (timesheet.approvedExtension.length > 0) {
                    val approvedExtension = when (timesheet.approvedExtensionConfig.type) {
                        // In minutes mode the raw approvedExtension string goes straight into the
                        // minutes format resource, with no parsing.
                        TimeDisplayMode.BY_MINUTES.value -> {
                            String.format(CommonHelpers.getStringResource(R.string.minutes_format), timesheet.approvedExtension)
                        }
                        else -> {
                            // In any other mode approvedExtension is read as an ISO date-time,
                            // reformatted with the current roster date pattern, and placed into
                            // the "till" format resource.
                            String.format(CommonHelpers.getStringResource(R.string.till_format),
                                DateTimeUtils.formatIsoDateTimeOrDefault(
                                    dateTime = timesheet.approvedExtension,
                                    pattern = RosterFormOptions.getCurrentDateFormatted()
                                )
                            )
                        }
                    }
                    // The approver suffix is the approved-by format in parentheses. With no
                    // approver name it is empty, and the value then ends with a single trailing
                    // space.
                    val approvedOrRejectedByStr = if (timesheet.approvedByName.length == 0) "" else
                        "(${String.format(CommonHelpers.getStringResource(R.string.approved_by_format), timesheet.approvedByName)})"

                    LabelValueRow(
                        modifier = Modifier.padding(bottom = 2.dp),
                        label = CommonHelpers.getStringResource(R.string.extension_approved),
                        value = "${approvedExtension} ${approvedOrRejectedByStr}",
                        showColon = true,
                        labelWeight = rowWeight
                    )
                }

                val breakTime = CommonHelpers.getStringResource(R.string.break_time)

                // Break label followed by each break's times, padded so the columns line up.
                val breakLabels = buildAnnotatedString {
                    val labelLength = breakLabelStart.element.length
                    val breakNumberLength = "${CommonHelpers.getStringResource(R.string.break_time)} 1".length
                    // Worked example: if the start label is 5 characters and "<break_time> 1" is
                    // 9, maxLength is 9, labelPadding is 9-5-1 = 3 spaces and breakPadding is
                    // empty. If the label is 12, maxLength is 12, labelPadding is empty and
                    // breakPadding is 12-9+1 = 4 spaces.
                    val maxLength = max(labelLength, breakNumberLength)
                    val labelPadding = if (labelLength < maxLength) " ".repeat(maxLength - labelLength - 1) else ""
                    val breakPadding = if (breakNumberLength < maxLength) " ".repeat(maxLength - breakNumberLength + 1) else ""
                    withStyle(style = SpanStyle(color = AppColors.textPrimary)) {
                        append("${breakLabelStart.element} ${labelPadding}${breakLabelEnd.element}")
                    }
                    // Break detail lines are added only when a second or third break exists. With
                    // only a first break, the row shows just the label line.
                    if (timesheet.hasSecondBreak() || timesheet.hasThirdBreak()) {
                        // Each break time is taken from the first non-empty source: admin-edited
                        // first, then user-edited, then the rounded clock time. The chosen string
                        // is formatted with the current roster date pattern.
                        if (timesheet.hasFirstBreak()) {
                            val breakFormatted = "(${DateTimeUtils.formatIsoDateTimeOrDefault(
                                dateTime = timesheet.breakInEditedAdmin.ifEmpty { timesheet.breakClockInTimeEdited.ifEmpty {
                                    timesheet.breakClockInRounded
                                } },
                                pattern = RosterFormOptions.getCurrentDateFormatted()
                            )} to ${DateTimeUtils.formatIsoDateTimeOrDefault(
                                dateTime = timesheet.breakOutEditedAdmin.ifEmpty { timesheet.breakClockOutTimeEdited.ifEmpty {
                                    timesheet.breakClockOutRounded
                                } },
                                pattern = RosterFormOptions.getCurrentDateFormatted()
                            )})"
                            // Break lines are drawn in the secondary text colour, so they read as
                            // details under the primary-coloured label line.
                            withStyle(style = SpanStyle(color = AppColors.textSecondary)) {
                                append("\n  ${CommonHelpers.getStringResource(R.string.break_time)} 1 ${breakPadding}${breakFormatted}")
                            }
                        }

                        // The second break is listed whenever it exists, even when there is no
                        // first break. Lines keep their fixed numbers, so a missing break leaves a
                        // gap in the numbering rather than shifting the others up.
                        if (timesheet.hasSecondBreak()) {
                            val breakFormatted2 = "(${DateTimeUtils.formatIsoDateTimeOrDefault(
                                dateTime = timesheet.breakInEditedAdmin2.ifEmpty { timesheet.breakClockInTimeEdited2.ifEmpty {
                                    timesheet.breakClockInRounded2
                                } },
                                pattern = RosterFormOptions.getCurrentDateFormatted()
                            )} to ${DateTimeUtils.formatIsoDateTimeOrDefault(
                                dateTime = timesheet.breakOutEditedAdmin2.ifEmpty { timesheet.breakClockOutTimeEdited2.ifEmpty {
                                    timesheet.breakClockOutRounded2
                                } },
                                pattern = RosterFormOptions.getCurrentDateFormatted()
                            )})"
                            withStyle(style = SpanStyle(color = AppColors.textSecondary)) {
                                append("\n  ${CommonHelpers.getStringResource(R.string.break_time)} 2 ${breakPadding}${breakFormatted2}")
                            }
                        }

                        // The third break uses the same admin, then user, then rounded fallback as
                        // the first two, with its own index-3 fields.
                        if (timesheet.hasThirdBreak()) {
                            val breakFormatted3 = "(${DateTimeUtils.formatIsoDateTimeOrDefault(
                                dateTime = timesheet.breakInEditedAdmin3.ifEmpty { timesheet.breakClockInTimeEdited3.ifEmpty {
                                    timesheet.breakClockInRounded3
                                } },
                                pattern = RosterFormOptions.getCurrentDateFormatted()
                            )} to ${DateTimeUtils.formatIsoDateTimeOrDefault(dateTime = timesheet.breakOutEditedAdmin3.ifEmpty { timesheet.breakClockOutTimeEdited3.ifEmpty {
                                timesheet.breakClockOutRounded3
                            } },
                                pattern = RosterFormOptions.getCurrentDateFormatted()
                            )})"
                            withStyle(style = SpanStyle(color = AppColors.textSecondary)) {
                                append("\n  ${CommonHelpers.getStringResource(R.string.break_time)} 3 ${breakPadding}${breakFormatted3}")
                            }
                        }
                    }
                }

                // Passed as annotatedValue so the primary and secondary colour spans survive. The
                // label is the plain break_time string fetched above.
                LabelValueRow(
                    modifier = Modifier.padding(bottom = 2.dp),
                    label = breakTime,
                    annotatedValue = breakLabels,
                    showColon = true,
                    labelWeight = rowWeight
                )

                // Total time
                LabelValueRow(
                    modifier = Modifier.padding(bottom = 2.dp),
                    label = CommonHelpers.getStringResource(R.string.total_hours),
                    value = String.format("%02dH %02dM", timesheet.getTotalHours().hours,
                        timesheet.getTotalHours().minutes),
                    showColon = true,
                    labelWeight = rowWeight
                )

                // Remarks
                if (timesheet.hasRemarks) {
                    // The heading row has no value. It acts as a title styled as a subtitle for
                    // the event rows below it.
                    if (timesheet.isGpsTimesheet) {
                        // Clock in, clock out, break in and break out remarks.
                        // For GPS timesheets.
                        LabelValueRow(
                            modifier = Modifier.padding(bottom = 2.dp),
                            label = CommonHelpers.getStringResource(R.string.attendance_remarks),
                            showColon = true,
                            labelWeight = rowWeight,
                            labelStyle = Typography.subtitle(currentComposer)
                        )

                        // A row is drawn when any of the three clock-in remark sources is
                        // non-empty. The shown remark follows a fixed priority: admin remark, then
                        // user-edited remark, then the original.
                        if (timesheet.clockInRemarks.isNotEmpty() || timesheet.clockInTimeEditedRemarks.isNotEmpty() || timesheet.clockInEditedRemarksAdmin.isNotEmpty()) {
                            val remark = when {
                                // An admin remark is prefixed with its author in brackets, for
                                // example "[Admin] corrected time". The author is inserted as is,
                                // so an empty author gives "[] remark".
                                timesheet.clockInEditedRemarksAdmin.isNotEmpty() -> timesheet.clockInEditedRemarksAdminBy.let { "[${it}] ${timesheet.clockInEditedRemarksAdmin}" }
                                timesheet.clockInTimeEditedRemarks.isNotEmpty() -> timesheet.clockInTimeEditedRemarks
                                else -> timesheet.clockInRemarks
                            }

                            LabelValueRow(
                                modifier = Modifier.padding(bottom = 2.dp),
                                label = CommonHelpers.getStringResource(R.string.clock_in_remarks),
                                value = remark,
                                showColon = true,
                                labelWeight = rowWeight
                            )
                        }
                        // Clock-out remarks use the same three-source test and admin, then edited,
                        // then original priority as clock-in.
                        if (timesheet.clockOutRemarks.isNotEmpty() || timesheet.clockOutTimeEditedRemarks.isNotEmpty() || timesheet.clockOutEditedRemarksAdmin.isNotEmpty()) {
                            val remark = when {
                                timesheet.clockOutEditedRemarksAdmin.isNotEmpty() -> timesheet.clockOutEditedRemarksAdminBy.let { "[${it}] ${timesheet.clockOutEditedRemarksAdmin}" }
                                timesheet.clockOutTimeEditedRemarks.isNotEmpty() -> timesheet.clockOutTimeEditedRemarks
                                else -> timesheet.clockOutRemarks
                            }

                            LabelValueRow(
                                modifier = Modifier.padding(bottom = 2.dp),
                                label = CommonHelpers.getStringResource(R.string.clock_out_remarks),
                                value = remark,
                                showColon = true,
                                labelWeight = rowWeight
                            )
                        }
                        // Break-in remarks for the first break. Later breaks repeat this pattern
                        // with the index-2 and index-3 fields, and their labels get " 2" or " 3"
                        // appended.
                        if (timesheet.breakInRemarks.isNotEmpty() || timesheet.breakClockInTimeEditedRemarks.isNotEmpty() || timesheet.breakInEditedRemarksAdmin.isNotEmpty()) {
                            val remark = when {
                                timesheet.breakInEditedRemarksAdmin.isNotEmpty() -> timesheet.breakInEditedRemarksAdminBy.let { "[${it}] ${timesheet.breakInEditedRemarksAdmin}" }
                                timesheet.breakClockInTimeEditedRemarks.isNotEmpty() -> timesheet.breakClockInTimeEditedRemarks
                                else -> timesheet.breakInRemarks
                            }
                            LabelValueRow(
                                modifier = Modifier.padding(bottom = 2.dp),
                                label = CommonHelpers.getStringResource(R.string.break_in_remarks),
                                value = remark,
                                showColon = true,
                                labelWeight = rowWeight
                            )
                        }
                        // Break-out remarks for the first break, chosen with the same admin, then
                        // edited, then original priority.
                        if (timesheet.breakOutRemarks.isNotEmpty() || timesheet.breakClockOutTimeEditedRemarks.isNotEmpty() || timesheet.breakOutEditedRemarksAdmin.isNotEmpty()) {
                            val remark = when {
                                timesheet.breakOutEditedRemarksAdmin.isNotEmpty() -> timesheet.breakOutEditedRemarksAdminBy.let { "[${it}] ${timesheet.breakOutEditedRemarksAdmin}" }
                                timesheet.breakClockOutTimeEditedRemarks.isNotEmpty() -> timesheet.breakClockOutTimeEditedRemarks
                                else -> timesheet.breakOutRemarks
                            }

                            LabelValueRow(
                                modifier = Modifier.padding(bottom = 2.dp),
                                label = CommonHelpers.getStringResource(R.string.break_out_remarks),
                                value = remark,
                                showColon = true,
                                labelWeight = rowWeight
                            )
                        }

                        // Second break-in remarks. The label is the break-in text followed by "
                        // 2", while the first break's label has no number.
                        if (timesheet.breakInRemarks2.isNotEmpty() || timesheet.breakClockInTimeEditedRemarks2.isNotEmpty() || timesheet.breakInEditedRemarksAdmin2.isNotEmpty()) {
                            val remark = when {
                                timesheet.breakInEditedRemarksAdmin2.isNotEmpty() -> timesheet.breakInEditedRemarksAdmin2By.let { "[${it}] ${timesheet.breakInEditedRemarksAdmin2}" }
                                timesheet.breakClockInTimeEditedRemarks2.isNotEmpty() -> timesheet.breakClockInTimeEditedRemarks2
                                else -> timesheet.breakInRemarks2
                            }
                            LabelValueRow(
                                modifier = Modifier.padding(bottom = 2.dp),
                                label = "${CommonHelpers.getStringResource(R.string.break_in_remarks)} 2",
                                value = remark,
                                showColon = true,
                                labelWeight = rowWeight
                            )
                        }

                        // Second break-out remarks, labelled with a trailing " 2".
                        if (timesheet.breakOutRemarks2.isNotEmpty() || timesheet.breakClockOutTimeEditedRemarks2.isNotEmpty() || timesheet.breakOutEditedRemarksAdmin2.isNotEmpty()) {
                            val remark = when {
                                timesheet.breakOutEditedRemarksAdmin2.isNotEmpty() -> timesheet.breakOutEditedRemarksAdmin2By.let { "[${it}] ${timesheet.breakOutEditedRemarksAdmin2}" }
                                timesheet.breakClockOutTimeEditedRemarks2.isNotEmpty() -> timesheet.breakClockOutTimeEditedRemarks2
                                else -> timesheet.breakOutRemarks2
                            }

                            LabelValueRow(
                                modifier = Modifier.padding(bottom = 2.dp),
                                label = "${CommonHelpers.getStringResource(R.string.break_out_remarks)} 2",
                                value = remark,
                                showColon = true,
                                labelWeight = rowWeight
                            )
                        }

                        // Third break-in remarks, labelled with a trailing " 3".
                        if (timesheet.breakInRemarks3.isNotEmpty() || timesheet.breakClockInTimeEditedRemarks3.isNotEmpty() || timesheet.breakInEditedRemarksAdmin3.isNotEmpty()) {
                            val remark = when {
                                timesheet.breakInEditedRemarksAdmin3.isNotEmpty() -> timesheet.breakInEditedRemarksAdmin3By.let { "[${it}] ${timesheet.breakInEditedRemarksAdmin3}" }
                                timesheet.breakClockInTimeEditedRemarks3.isNotEmpty() -> timesheet.breakClockInTimeEditedRemarks3
                                else -> timesheet.breakInRemarks3
                            }
                            LabelValueRow(
                                modifier = Modifier.padding(bottom = 2.dp),
                                label = "${CommonHelpers.getStringResource(R.string.break_in_remarks)} 3",
                                value = remark,
                                showColon = true,
                                labelWeight = rowWeight
                            )
                        }
                        // Third break-out remarks, labelled with a trailing " 3".
                        if (timesheet.breakOutRemarks3.isNotEmpty() || timesheet.breakClockOutTimeEditedRemarks3.isNotEmpty() || timesheet.breakOutEditedRemarksAdmin3.isNotEmpty()) {
                            val remark = when {
                                timesheet.breakOutEditedRemarksAdmin3.isNotEmpty() -> timesheet.breakOutEditedRemarksAdmin3By.let { "[${it}] ${timesheet.breakOutEditedRemarksAdmin3}" }
                                timesheet.breakClockOutTimeEditedRemarks3.isNotEmpty() -> timesheet.breakClockOutTimeEditedRemarks3
                                else -> timesheet.breakOutRemarks3
                            }

                            LabelValueRow(
                                modifier = Modifier.padding(bottom = 2.dp),
                                label = "${CommonHelpers.getStringResource(R.string.break_out_remarks)} 3",
                                value = remark,
                                showColon = true,
                                labelWeight = rowWeight
                            )
                        }
                    }

                    // Remarks
                    if (!timesheet.isGpsTimesheet && timesheet.remarks.isNotEmpty()) {
                        LabelValueRow(
                            modifier = Modifier.padding(bottom = 2.dp),
                            label = CommonHelpers.getStringResource(R.string.attendance_remarks),
                            value = timesheet.remarks,
                            showColon = true,
                            labelWeight = rowWeight
                        )
                    }
                }

                // Customer Feedback
                if (timesheet.rating != null) {
                    // The label row and the stars share one vertically centred Row, so the stars
                    // sit on the label's line.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        LabelValueRow(
                            modifier = Modifier.padding(bottom = 2.dp),
                            label = CommonHelpers.getStringResource(R.string.customer_review),
                            showColon = true,
                            labelWeight = rowWeight
                        )

                        // Read-only stars at 8dp. The star count comes from ratingRangeEnd
                        // truncated to Int, and the -2dp offset pulls the stars toward the label.
                        RatingBar(
                            modifier = Modifier.offset(x = (-2).dp),
                            ratingRangeEnd = timesheet.timesheetRating.ratingRangeEnd.toInt(),
                            rating = timesheet.rating!!.toFloat(),
                            starSize = 8.dp,
                            isEditable = false
                        )
                    }
                }

                // Incentive
                if (timesheet.incentive != null) {
                    // The incentive is shown with a fixed currency prefix and two decimals, so
                    // 12.5 becomes "SGD 12.50". String.format uses the default locale, which
                    // controls the decimal separator.
                    LabelValueRow(
                        modifier = Modifier.padding(bottom = 2.dp),
                        label = CommonHelpers.getStringResource(R.string.incentive_claim_label),
                        value = String.format("SGD %.2f", timesheet.incentive),
                        showColon = true,
                        labelWeight = rowWeight
                    )
                }
            }

            // Status chip and GPS badge.
            Column(
                modifier = Modifier.constrainAs(footerRef) {
                    top.linkTo(dateNameRoleRef.top)
                    end.linkTo(parent.end)
                },
                horizontalAlignment = Alignment.End
            ) {
                // The chip has a fixed size of 80 by 24dp, so longer footer text has to fit or be
                // clipped inside the rounded box. Its colour and text come from the constructor.
                Box(
                    modifier = Modifier
                        .size(80.dp, 24.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(backgroundColor),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = footerText,
                        style = Typography.label(currentComposer)
                    )
                }

                // Keeps a 10dp gap below the chip whether or not the GPS badge follows, so the
                // buttons anchored to the footer bottom sit the same distance down in both cases.
                Spacer(modifier = Modifier.size(10.dp))

                // GPS badge
                if (timesheet.isGpsTimesheet) {
                    // A fixed 50 by 22dp badge holding a 14dp icon and a short label, centred both
                    // ways.
                    Box(
                        modifier = Modifier
                            .size(50.dp, 22.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(AppColors.badgeBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // contentDescription is null, so the icon is decorative and the text
                            // next to it carries the meaning.
                            Image(
                                painter = painterResource(R.drawable.ic_gps),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 3.dp)
                                    .size(14.dp)
                            )
                            Text(
                                text = CommonHelpers.getStringResource(R.string.gps_timesheet),
                                style = Typography.small(currentComposer)
                            )
                        }
                    }
                }
            }

            // Edit button
            if (timesheet.isEdited) {
                TextButton(
                    onClick = { onEdit(timesheet) },
                    modifier = Modifier.constrainAs(editRef) {
                        top.linkTo(footerRef.bottom, margin = 8.dp)
                        // When the review button is also drawn, edit ends at review's start so the
                        // two sit side by side. Otherwise edit takes the parent's end. The
                        // condition matches the one guarding the review button, so reviewRef is
                        // only linked when it is placed.
                        if (timesheet.canGiveReview()) end.linkTo(reviewRef.start) else end.linkTo(parent.end)
                    }
                ) {
                    Text(text = CommonHelpers.getStringResource(R.string.edit))
                }
            }

            // Review button
            if (timesheet.canGiveReview()) {
                TextButton(
                    onClick = { onReview(timesheet) },
                    modifier = Modifier.constrainAs(reviewRef) {
                        top.linkTo(footerRef.bottom, margin = 8.dp)
                        end.linkTo(parent.end)
                    }
                ) {
                    Text(text = CommonHelpers.getStringResource(R.string.review))
                }
            }
        }
    }
}
