/*
 * Renders one timesheet as a two-part card row, plus a matching shimmer placeholder shown while
 * loading. showTimesheet first turns the Timesheet into display strings: hour totals, clock-in and
 * break ranges, and a status label, colour and tap flag. Each time is taken from the admin edit,
 * else the user edit, else the rounded value. The left column, at 75% of screen width, shows the
 * details and writes its measured height into cardHeight state. The right 25% status column reads
 * that height, so it lines up after the first layout pass triggers a recomposition. Taps leave
 * through onLocate for GPS timesheets and onEdit for statuses that offer an action.
 */
package app.staff.ui

import com.lordazo.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.lordazo.features.core.domain.model.Timesheet
import app.types.RequestStatus2
import app.ui.dialog.DateTimeUtils
import app.roster.options.RosterFormOptions
import app.camera.support.CameraHelpers
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util3.RatingBar
import placeholder.PlaceholderLine as ShimmerBox
import app.ui.placeholder.ShimmerCircle
import extensions.startsWithIgnoreCase
import java.util.Locale
import kotlin.math.max

// ── Timesheet card ───────────────────────────────────────────────
@Composable
fun showTimesheet(timesheet: Timesheet, onEdit: (Timesheet) -> Unit, onLocate: (Timesheet) -> Unit) {

    // Both columns are sized as fractions of the whole screen width, not of the Row they sit in,
    // so the card assumes it spans the full screen.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val localDensity = LocalDensity.current
    // Measured height of the details column, used to size the status column
    var cardHeight by remember { mutableStateOf(0.dp) }

    // These start as the not-available label and empty strings, and are only replaced inside the
    // branch below. stringResource must run during composition, which is why the defaults are read
    // here rather than lazily.
    var formattedTotalWorkHrs = stringResource(R.string.ts_labelNA)
    var formattedBreakHrs = stringResource(R.string.ts_labelNA)
    var clockInLabel = ""
    var breakTimeLabel = ""

    // Totals and ranges are shown only when a clock-out exists and the status does not start with
    // the OPEN value, ignoring case. Otherwise Work hours and Break show the not-available label
    // with no range.
    if (timesheet.clockOutTime.isNotEmpty() && !timesheet.status.startsWithIgnoreCase(RequestStatus2.OPEN.value)) {
        // %02d pads each part to two digits: 7 hours 5 minutes gives "07H 05M", while 123 hours
        // prints in full as "123H".
        formattedTotalWorkHrs = String.format(
            "%02dH %02dM",
            timesheet.totalWorkHours.hours,
            timesheet.totalWorkHours.minutes
        )
        formattedBreakHrs = String.format(
            "%02dH %02dM",
            timesheet.breakHours.hours,
            timesheet.breakHours.minutes
        )

        // Precedence is admin edit, then user edit, then the rounded clock-in. An empty string
        // counts as not set.
        val cinTime =
            if (timesheet.clockInEditedAdmin.isNotEmpty()) timesheet.clockInEditedAdmin
            else if (timesheet.clockInTimeEdited.isNotEmpty()) timesheet.clockInTimeEdited
            else timesheet.clockInTimeRounded

        var cinTimeF = ""
        // If formatting throws, the exception is swallowed and cinTimeF stays empty, so the range
        // reads with nothing before " to ".
        try {
            cinTimeF = DateTimeUtils.formatIsoDateTimeOrDefault(
                cinTime,
                RosterFormOptions.getCurrentDateFormatted()
            )
        } catch (e: Exception) {
        }

        // Clock-out uses the same admin, user and rounded precedence as clock-in.
        val coutTime =
            if (timesheet.clockOutEditedAdmin.isNotEmpty()) timesheet.clockOutEditedAdmin
            else if (timesheet.clockOutTimeEdited.isNotEmpty()) timesheet.clockOutTimeEdited
            else timesheet.clockOutTimeRounded

        // Same fallback as clock-in: a formatting exception yields an empty string instead of
        // failing the composition.
        val coutTimeF = try {
            DateTimeUtils.formatIsoDateTimeOrDefault(
                coutTime,
                RosterFormOptions.getCurrentDateFormatted()
            )
        } catch (e: Exception) {
            ""
        }

        // The arguments are an opening parenthesis, the start time, " to ", the end time and a
        // closing ')' character. The result is appended after the work-hours total.
        clockInLabel = CameraHelpers.concatWithChar(
            "(",
            cinTimeF,
            " to ",
            coutTimeF,
            ')'
        )

        // First break start, with the same admin, user and rounded precedence. It is reassigned
        // below to its formatted form.
        var breakInTime =
            if (timesheet.breakInEditedAdmin.isNotEmpty()) timesheet.breakInEditedAdmin
            else if (timesheet.breakClockInTimeEdited.isNotEmpty()) timesheet.breakClockInTimeEdited
            else timesheet.breakClockInRounded

        // Latest recorded break end, checking the third break first
        val breakOutTime =
            if (timesheet.breakOutEditedAdmin3.isNotEmpty()) timesheet.breakOutEditedAdmin3
            else if (timesheet.breakClockOutTimeEdited3.isNotEmpty()) timesheet.breakClockOutTimeEdited3
            else if (timesheet.breakClockOutTime3.isNotEmpty()) timesheet.breakClockOutRounded3
            else if (timesheet.breakOutEditedAdmin2.isNotEmpty()) timesheet.breakOutEditedAdmin2
            else if (timesheet.breakClockOutTimeEdited2.isNotEmpty()) timesheet.breakClockOutTimeEdited2
            else if (timesheet.breakClockOutTime2.isNotEmpty()) timesheet.breakClockOutRounded2
            else if (timesheet.breakOutEditedAdmin.isNotEmpty()) timesheet.breakOutEditedAdmin
            else if (timesheet.breakClockOutTimeEdited.isNotEmpty()) timesheet.breakClockOutTimeEdited
            else timesheet.breakClockOutRounded

        // Formatting is skipped for an empty start. A formatting failure also turns it into an
        // empty string, which suppresses the range below.
        if (breakInTime.isNotEmpty()) {
            breakInTime = try {
                DateTimeUtils.formatIsoDateTimeOrDefault(
                    breakInTime,
                    RosterFormOptions.getCurrentDateFormatted()
                )
            } catch (e: Exception) {
                ""
            }
        }

        // breakOutTime is the end of the latest recorded break, so the summary range spans from
        // the first break's start to that end.
        var breakOutTimeF = ""
        if (breakOutTime.isNotEmpty()) {
            breakOutTimeF = try {
                DateTimeUtils.formatIsoDateTimeOrDefault(
                    breakOutTime,
                    RosterFormOptions.getCurrentDateFormatted()
                )
            } catch (e: Exception) {
                ""
            }
        }

        var breakTime = ""
        // A break range is built only when both ends formatted to non-empty text. Otherwise
        // breakTimeLabel stays empty and only the total shows.
        if (breakInTime.isNotEmpty() && breakOutTimeF.isNotEmpty()) {
            breakTime = CameraHelpers.concatWithChar(
                "(",
                breakInTime,
                " to ",
                breakOutTimeF,
                ')'
            )
        }
        breakTimeLabel = breakTime
    }

    // Defaults for a status that matches none of the branches below: Open label, default colour
    // and no action.
    var tsStatus = ""
    var statusLabelColorVal = AppColors.Default
    var rightDrawable = AppColors.Default
    var showAction = false

    // The status is lowercased with Locale.ROOT and compared exactly. A branch matches only when
    // its RequestStatus2 value equals that lowercase text; anything else, including OPEN, falls to
    // the else branch.
    when (timesheet.status.lowercase(Locale.ROOT)) {
        // Every non-default branch sets the dot colour and the panel background to the same colour
        // and enables the tappable action badge.
        RequestStatus2.SUBMITTED.value -> {
            tsStatus = stringResource(R.string.ts_submitted)
            statusLabelColorVal = AppColors.Submitted
            rightDrawable = AppColors.Submitted
            showAction = true
        }

        RequestStatus2.PROCESSED.value -> {
            tsStatus = stringResource(R.string.pr_processed)
            statusLabelColorVal = AppColors.Processed
            rightDrawable = AppColors.Processed
            showAction = true
        }

        RequestStatus2.APPROVED.value -> {
            tsStatus = stringResource(R.string.lb_approved)
            statusLabelColorVal = AppColors.Approved
            rightDrawable = AppColors.Approved
            showAction = true
        }

        RequestStatus2.REJECTED.value -> {
            tsStatus = stringResource(R.string.rejected_pm)
            statusLabelColorVal = AppColors.rejectedColor
            rightDrawable = AppColors.rejectedColor
            showAction = true
        }

        else -> {
            // Any other status shows as Open with the default colour, and the right panel is
            // neither clickable nor shows a badge.
            tsStatus = stringResource(R.string.lb_open)
            statusLabelColorVal = AppColors.Default
            rightDrawable = AppColors.Default
            showAction = false
        }
    }

    Row(modifier = Modifier.fillMaxWidth()) {
        // onGloballyPositioned converts the measured pixel height to dp and stores it in
        // cardHeight. Changing that state recomposes the card so the status column can take the
        // same height.
        Column(
            modifier = Modifier
                .width(screenWidth * 0.75f)
                .onGloballyPositioned { coords ->
                    cardHeight = with(localDensity) { coords.size.height.toDp() }
                }
                .clickable(enabled = timesheet.isGpsTimesheet) { onLocate(timesheet) }
        ) {
            Row(
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The title area is narrower for GPS timesheets to leave room for the 50dp GPS
                // badge. requiredWidth forces this width even if the parent's constraints are
                // smaller.
                Row(modifier = Modifier.requiredWidth(screenWidth * (if (timesheet.isGpsTimesheet) 0.55f else 0.68f))) {
                    // The 10dp dot uses the status colour, so it matches the right-hand panel.
                    Box(
                        modifier = Modifier
                            .padding(top = 5.dp, end = 10.dp)
                            .size(10.dp)
                            .clip(CircleShape)
                            .background(statusLabelColorVal)
                    )
                    Text(
                        text = timesheet.role + " - " + timesheet.clientName,
                        style = Typography.textStyle16Primary(currentComposer)
                    )
                }

                // The GPS badge appears only when isGpsTimesheet, the same flag that enables the
                // locate tap.
                if (timesheet.isGpsTimesheet) {
                    Box(
                        modifier = Modifier
                            .size(50.dp, 22.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(AppColors.GpsBadgeBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier.fillMaxSize(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Image(
                                painter = painterResource(R.drawable.ic_gps),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(end = 3.dp)
                                    .size(14.dp)
                            )
                            Text(
                                text = stringResource(R.string.gps),
                                style = Typography.gpsBadgeStyle(currentComposer)
                            )
                        }
                    }
                }
            }

            Row(
                modifier = Modifier.padding(start = 20.dp, top = 3.dp, end = 5.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.ts_work_hours),
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .requiredWidth(72.dp),
                    style = Typography.labelStyle(currentComposer)
                )
                // formattedTotalWorkHrs and clockInLabel keep their defaults when the earlier
                // branch was skipped, so an open timesheet shows the not-available label and
                // nothing after it.
                Text(
                    text = ": " + formattedTotalWorkHrs + " " + clockInLabel,
                    style = Typography.valueStyle(currentComposer)
                )
            }

            Row(
                modifier = Modifier.padding(start = 20.dp, top = 3.dp, end = 5.dp),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.ts_break),
                    modifier = Modifier
                        .padding(end = 5.dp)
                        .requiredWidth(72.dp),
                    style = Typography.labelStyle(currentComposer)
                )

                // Pads the break summary and the per-break lines to a common width
                val summaryLength = (": " + formattedBreakHrs).length
                // labelLength measures a per-break label such as the Break text plus " 1".
                // Whichever of it and the summary is shorter gets padded so the ranges roughly
                // line up. Example: a 7-character total such as "00H 30M" gives summaryLength 9.
                // If labelLength is 7, maxLength is 9, summaryPadding is empty, and labelPadding
                // is four spaces with one dropped, i.e. three.
                val labelLength = (stringResource(R.string.ts_break) + " 1").length
                val maxLength = max(summaryLength, labelLength)
                // The summary padding is one space short of the length gap, so a gap of 1 adds
                // nothing and a gap of 3 adds two spaces.
                val summaryPadding = if (summaryLength < maxLength) " ".repeat(maxLength - summaryLength - 1) else ""
                // The label padding uses two spaces per character of difference, minus one.
                val labelPadding = if (labelLength < maxLength) "  ".repeat(maxLength - labelLength).drop(1) else ""

                // The first span holds the total and the overall break range. The per-break lines
                // are added in a second colour beneath it.
                val breakText = buildAnnotatedString {
                    withStyle(SpanStyle(color = AppColors.breakTotalColor)) {
                        append(": " + formattedBreakHrs + " " + summaryPadding + breakTimeLabel)
                    }
                    // Per-break lines are listed only when a second or third break exists; a
                    // single break is covered by the summary range alone. This check does not
                    // depend on the clock-out condition above, so the lines can appear next to the
                    // not-available total.
                    if (timesheet.hasSecondBreak() || timesheet.hasThirdBreak()) {
                        if (timesheet.hasFirstBreak()) {
                            // The format calls in these per-break ranges are not wrapped in
                            // try/catch like the ones above.
                            val breakRange = CameraHelpers.concatWithChar(
                                "(",
                                DateTimeUtils.formatIsoDateTimeOrDefault(
                                    if (timesheet.breakInEditedAdmin.isNotEmpty()) timesheet.breakInEditedAdmin
                                    else if (timesheet.breakClockInTimeEdited.isNotEmpty()) timesheet.breakClockInTimeEdited
                                    else timesheet.breakClockInRounded,
                                    RosterFormOptions.getCurrentDateFormatted()
                                ),
                                " to ",
                                DateTimeUtils.formatIsoDateTimeOrDefault(
                                    if (timesheet.breakOutEditedAdmin.isNotEmpty()) timesheet.breakOutEditedAdmin
                                    else if (timesheet.breakClockOutTimeEdited.isNotEmpty()) timesheet.breakClockOutTimeEdited
                                    else timesheet.breakClockOutRounded,
                                    RosterFormOptions.getCurrentDateFormatted()
                                ),
                                ')'
                            )
                            withStyle(SpanStyle(color = AppColors.breakDetailColor)) {
                                append("\n  " + stringResource(R.string.ts_break) + " 1 " + labelPadding + breakRange)
                            }
                        }
                        // The second and third break lines follow the same admin, user and rounded
                        // precedence, using the suffixed fields for that break.
                        if (timesheet.hasSecondBreak()) {
                            val breakRange = CameraHelpers.concatWithChar(
                                "(",
                                DateTimeUtils.formatIsoDateTimeOrDefault(
                                    if (timesheet.breakInEditedAdmin2.isNotEmpty()) timesheet.breakInEditedAdmin2
                                    else if (timesheet.breakClockInTimeEdited2.isNotEmpty()) timesheet.breakClockInTimeEdited2
                                    else timesheet.breakClockInRounded2,
                                    RosterFormOptions.getCurrentDateFormatted()
                                ),
                                " to ",
                                DateTimeUtils.formatIsoDateTimeOrDefault(
                                    if (timesheet.breakOutEditedAdmin2.isNotEmpty()) timesheet.breakOutEditedAdmin2
                                    else if (timesheet.breakClockOutTimeEdited2.isNotEmpty()) timesheet.breakClockOutTimeEdited2
                                    else timesheet.breakClockOutRounded2,
                                    RosterFormOptions.getCurrentDateFormatted()
                                ),
                                ')'
                            )
                            withStyle(SpanStyle(color = AppColors.breakDetailColor)) {
                                append("\n  " + stringResource(R.string.ts_break) + " 2 " + labelPadding + breakRange)
                            }
                        }
                        if (timesheet.hasThirdBreak()) {
                            val breakRange = CameraHelpers.concatWithChar(
                                "(",
                                DateTimeUtils.formatIsoDateTimeOrDefault(
                                    if (timesheet.breakInEditedAdmin3.isNotEmpty()) timesheet.breakInEditedAdmin3
                                    else if (timesheet.breakClockInTimeEdited3.isNotEmpty()) timesheet.breakClockInTimeEdited3
                                    else timesheet.breakClockInRounded3,
                                    RosterFormOptions.getCurrentDateFormatted()
                                ),
                                " to ",
                                DateTimeUtils.formatIsoDateTimeOrDefault(
                                    if (timesheet.breakOutEditedAdmin3.isNotEmpty()) timesheet.breakOutEditedAdmin3
                                    else if (timesheet.breakClockOutTimeEdited3.isNotEmpty()) timesheet.breakClockOutTimeEdited3
                                    else timesheet.breakClockOutRounded3,
                                    RosterFormOptions.getCurrentDateFormatted()
                                ),
                                ')'
                            )
                            withStyle(SpanStyle(color = AppColors.breakDetailColor)) {
                                append("\n  " + stringResource(R.string.ts_break) + " 3 " + labelPadding + breakRange)
                            }
                        }
                    }
                }

                Text(
                    text = breakText,
                    style = Typography.valueStyle(currentComposer)
                )
            }

            // Rating and incentive rows appear only when canShowPerformanceReviewInStaffEdit
            // returns true. Each row also requires its own value to be non-null.
            if (timesheet.canShowPerformanceReviewInStaffEdit()) {
                if (timesheet.rating != null) {
                    Row(
                        modifier = Modifier.padding(start = 20.dp, top = 3.dp, end = 5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.ts_rating),
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .requiredWidth(72.dp),
                            style = Typography.labelStyle(currentComposer)
                        )
                        Text(
                            text = ":",
                            style = Typography.valueStyle(currentComposer)
                        )
                        // The number of stars comes from the timesheet's rating range end. The bar
                        // is read-only here.
                        RatingBar(
                            maxRating = timesheet.timesheetRating.ratingRangeEnd.toInt(),
                            rating = timesheet.rating!!.toFloat(),
                            starSpacing = 8.dp,
                            isEditable = false
                        )
                    }
                }
                if (timesheet.incentive != null) {
                    Row(
                        modifier = Modifier.padding(start = 20.dp, top = 3.dp, end = 5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.ts_incentive),
                            modifier = Modifier
                                .padding(end = 5.dp)
                                .requiredWidth(72.dp),
                            style = Typography.labelStyle(currentComposer)
                        )
                        // %.2f always prints two decimals, e.g. 5.0 becomes "SGD 5.00".
                        // String.format uses the default locale, so the decimal separator follows
                        // the device settings.
                        Text(
                            text = ": " + String.format("SGD %.2f", timesheet.incentive),
                            style = Typography.valueStyle(currentComposer)
                        )
                    }
                }
            }

            // Adds 12dp under the last row. This is included in the measured height that the
            // status column copies.
            Spacer(modifier = Modifier.padding(bottom = 12.dp))
        }

        // The height comes from the state written by the details column. It is 0dp on the first
        // composition, until the layout pass updates it.
        Column(
            modifier = Modifier
                .width(screenWidth * 0.25f)
                .height(cardHeight)
                .background(rightDrawable)
                .clickable(enabled = showAction) { onEdit(timesheet) },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = tsStatus,
                style = Typography.labelStyle(currentComposer).copy(color = AppColors.onAccent)
            )
            if (showAction) {
                Box(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .size(60.dp, 18.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(AppColors.ActionBadgeBackground),
                    contentAlignment = Alignment.Center
                ) {
                    // The badge reads Edit only when all four hold: user editing is allowed, the
                    // status starts with neither APPROVED nor PROCESSED (ignoring case), and
                    // approved is empty. In every other case it reads View. Either way the tap
                    // goes to onEdit.
                    Text(
                        text = stringResource(
                            if (timesheet.allowUserEdit &&
                                !timesheet.status.startsWithIgnoreCase(RequestStatus2.APPROVED.value) &&
                                !timesheet.status.startsWithIgnoreCase(RequestStatus2.PROCESSED.value) &&
                                timesheet.approved.isEmpty()
                            ) R.string.edit else R.string.view
                        ),
                        style = Typography.actionStyle(currentComposer)
                    )
                }
            }
        }
    }
}

// ── Loading placeholder ──────────────────────────────────────────
@Composable
fun showTimesheetPlaceholder(modifier: Modifier = Modifier) {

    // Mirrors the real card's layout at a fixed size, since there is no content to measure.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    Row(modifier = Modifier.fillMaxWidth(1f)) {
        Column(modifier = Modifier.width(screenWidth * 0.75f)) {
            Row(
                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The title area uses the narrower GPS width, and the 50x22 box below matches the
                // GPS badge size.
                Row(modifier = Modifier.requiredWidth(screenWidth * 0.55f)) {
                    ShimmerCircle(
                        modifier = Modifier.padding(top = 5.dp, end = 10.dp),
                        size = 10.dp
                    )
                    ShimmerBox(width = screenWidth * 0.4f, height = 20.dp)
                }
                ShimmerBox(width = 50.dp, height = 22.dp)
            }

            Row(
                modifier = Modifier.padding(start = 20.dp, top = 3.dp, end = 5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The caller's modifier is applied to the label boxes, the last row and the status
                // column, not to the outer Row.
                ShimmerBox(
                    modifier = modifier.padding(end = 5.dp),
                    width = 67.dp,
                    height = 18.dp
                )
                ShimmerBox(width = screenWidth * 0.45f, height = 18.dp)
            }

            // Only the work-hours and break rows are imitated. The bottom padding stands in for
            // the real card's trailing spacer.
            Row(
                modifier = modifier.padding(start = 20.dp, top = 3.dp, end = 5.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerBox(
                    modifier = modifier.padding(end = 5.dp),
                    width = 67.dp,
                    height = 18.dp
                )
                ShimmerBox(width = screenWidth * 0.3f, height = 18.dp)
            }
        }

        // The status column has a fixed 84dp height, unlike the real card's measured height.
        Column(
            modifier = modifier
                .width(screenWidth * 0.25f)
                .height(84.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ShimmerBox(width = 70.dp, height = 18.dp)
            // The 60x18 box matches the size of the real action badge.
            ShimmerBox(
                modifier = modifier.padding(top = 5.dp),
                width = 60.dp,
                height = 18.dp
            )
        }
    }
}
