/*
 * Composes a card for one timesheet inside a constraint layout. It first derives display strings:
 * when a clock-out time exists it fills the worked hours, break hours, clock-in and clock-out
 * times and a break range, picking each time by precedence of admin edit, then user edit, then
 * rounded value. Without a clock-out, both hours texts keep a string resource and the times stay
 * empty. It then remembers a measurer, a layout scope and a change flag across recompositions,
 * builds the measure policy from them, and passes every string to ModuleInitLambda as the layout
 * content.
 */
package app.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import X1.ConstraintLayoutCalls
import X1.u_2
import androidx.compose.ui.layout.MeasurePolicy
import t1.MultiMeasureLayoutCall
import app.callbacks.UiCallback
import app.chat2.ChatAction
import app.dropdown.SemanticsCallback
import app.ui.handlers.ActionHandler
import app.ui.dialog.DateTimeUtils
import app.roster.options.RosterFormOptions
import app.util2.CommonHelpers
import app.ui.theme.AppColors
import app.camera.support.CameraHelpers
import app.ui.layout.ErrorDialogs
import app.ui.recompose.RecomposeLambda
import com.lordazo.features.core.domain.model.Timesheet
import androidx.compose.ui.Modifier

/**
 * The three handlers may be null; reviewHandler only reaches the click action, while editHandler,
 * uiCallback and onGiveReview reach the layout content.
 */
fun TimesheetCard(
    timesheet: Timesheet,
    editHandler: ActionHandler?,
    reviewHandler: ActionHandler?,
    uiCallback: UiCallback?,
    onGiveReview: (Timesheet) -> Unit,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    // Closed by endRestartGroup at the end, whose returned scope receives the recompose lambda.
    composerImpl.startRestartGroup(1893712992)
    val cornerRadius = 78.0f
    val color = AppColors.cardColor
    // Both hours texts start as the same string resource, which stays on screen when there is no
    // clock-out time.
    var dateText: String? = CommonHelpers.stringResource(composerImpl, 2131952671)
    var totalHoursText: String? = CommonHelpers.stringResource(composerImpl, 2131952671)
    // These three stay empty unless a clock-out time exists.
    var clockIn: String? = ""
    var clockOut: String? = ""
    var breakTime: String? = ""

    // Only a timesheet with a clock-out time gets computed texts; an open shift keeps the defaults
    // above.
    if (timesheet.clockOutTime.length > 0) {
        // With an approved extension the worked hours leave it out; 7 hours and 5 minutes formats
        // as 07H 05M.
        dateText = if (timesheet.approvedExtension.length > 0) {
            String.format("%02dH %02dM", timesheet.totalWorkHoursWithoutExtension.hours, timesheet.totalWorkHoursWithoutExtension.minutes)
        } else {
            String.format("%02dH %02dM", timesheet.totalWorkHours.hours, timesheet.totalWorkHours.minutes)
        }
        // totalHoursText receives the break hours, not the total.
        totalHoursText = String.format("%02dH %02dM", timesheet.breakHours.hours, timesheet.breakHours.minutes)
        // Any exception while picking or formatting leaves the clock-in text empty instead of
        // failing composition.
        clockIn = try {
            val lang = DateTimeUtils.languageProvider
            // Admin edit wins over the user edit, which wins over the rounded time.
            val time = when {
                timesheet.clockInEditedAdmin.length > 0 -> timesheet.clockInEditedAdmin
                timesheet.clockInTimeEdited.length > 0 -> timesheet.clockInTimeEdited
                else -> timesheet.clockInTimeRounded
            }
            DateTimeUtils.formatIsoDateTimeOrDefault(time, RosterFormOptions.getCurrentDateFormatted(), null, 12)
        } catch (e: Exception) {
            ""
        }
        clockOut = try {
            val lang = DateTimeUtils.languageProvider
            val time = when {
                timesheet.clockOutEditedAdmin.length > 0 -> timesheet.clockOutEditedAdmin
                timesheet.clockOutTimeEdited.length > 0 -> timesheet.clockOutTimeEdited
                // With an approved extension and no edits, originalClockOutTime is shown instead
                // of the rounded clock-out.
                timesheet.approvedExtension.length > 0 -> timesheet.originalClockOutTime
                else -> timesheet.clockOutTimeRounded
            }
            DateTimeUtils.formatIsoDateTimeOrDefault(time, RosterFormOptions.getCurrentDateFormatted(), null, 12)
        } catch (e: Exception) {
            ""
        }
        // The break start only comes from the first break's fields.
        val breakIn = when {
            timesheet.breakInEditedAdmin.length > 0 -> timesheet.breakInEditedAdmin
            timesheet.breakClockInTimeEdited.length > 0 -> timesheet.breakClockInTimeEdited
            else -> timesheet.breakClockInRounded
        }
        // An empty break start skips formatting and leaves its text empty.
        val breakInText = if (breakIn.length > 0) {
            try {
                val lang = DateTimeUtils.languageProvider
                DateTimeUtils.formatIsoDateTimeOrDefault(breakIn, RosterFormOptions.getCurrentDateFormatted(), null, 12)
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
        // The end of the break range is taken from the last recorded break
        val breakOut = when {
            timesheet.breakOutEditedAdmin3.length > 0 -> timesheet.breakOutEditedAdmin3
            timesheet.breakClockOutTimeEdited3.length > 0 -> timesheet.breakClockOutTimeEdited3
            // The raw breakClockOutTime3 decides whether a third break exists, but its rounded
            // value is what gets shown; the second break follows the same pattern.
            timesheet.breakClockOutTime3.length > 0 -> timesheet.breakClockOutRounded3
            timesheet.breakOutEditedAdmin2.length > 0 -> timesheet.breakOutEditedAdmin2
            timesheet.breakClockOutTimeEdited2.length > 0 -> timesheet.breakClockOutTimeEdited2
            timesheet.breakClockOutTime2.length > 0 -> timesheet.breakClockOutRounded2
            timesheet.breakOutEditedAdmin.length > 0 -> timesheet.breakOutEditedAdmin
            timesheet.breakClockOutTimeEdited.length > 0 -> timesheet.breakClockOutTimeEdited
            else -> timesheet.breakClockOutRounded
        }
        val breakOutText = if (breakOut.length > 0) {
            try {
                val lang = DateTimeUtils.languageProvider
                DateTimeUtils.formatIsoDateTimeOrDefault(breakOut, RosterFormOptions.getCurrentDateFormatted(), null, 12)
            } catch (e: Exception) {
                ""
            }
        } else {
            ""
        }
        // Both ends are required: texts A and B give (A to B), while a missing end leaves the
        // whole range empty.
        breakTime = if (breakInText.length > 0 && breakOutText.length > 0) {
            CameraHelpers.concatWithChar("(", breakInText, " to ", breakOutText, ')')
        } else {
            ""
        }
    }

    // The card fills its space; isGpsTimesheet() decides whether clicking is enabled, and a click
    // runs a ChatAction holding the review handler and this timesheet.
    val modifier = androidx.compose.foundation.ModifierCalls.clickable(
        androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
        timesheet.isGpsTimesheet(),
        null,
        ChatAction(12, reviewHandler, timesheet),
        6
    )
    // Remembered measurer, layout scope and change flag of the constraint layout
    val remembered = CameraHelpers.rememberedValueInGroups(composerImpl, -270267499, -3687241)
    val empty = androidx.compose.runtime.Composer.Empty
    // androidx.compose.runtime.Composer.Empty marks an empty slot, so the measurer is created only on first composition and the
    // remembered one is reused afterwards.
    val measurerValue = if (remembered === empty) ErrorDialogs.createMeasurer(composerImpl) else remembered
    // Each remembered value closes its replace group before the next one is read.
    composerImpl.endReplaceGroup()
    val measurer = measurerValue as u_2
    app.util.X(-3687241)
    val rememberedScope = composerImpl.rememberedValue()
    val layoutScopeValue = if (rememberedScope === empty) ErrorDialogs.createLayoutScope(composerImpl) else rememberedScope
    composerImpl.endReplaceGroup()
    val layoutScope = layoutScopeValue as ConstraintLayoutCalls
    app.util.X(-3687241)
    var configChanged = composerImpl.rememberedValue()
    if (configChanged === empty) {
        // With structural equality, setting the flag to its current value does not count as a
        // change.
        configChanged = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
        composerImpl.updateRememberedValue(configChanged)
    }
    composerImpl.endReplaceGroup()
    val policyPair = K6.ScreenHelpers.p0(layoutScope, configChanged as MutableState<Boolean>, measurer, composerImpl)
    // The pair's first value becomes the measure policy and its second, a function, is given to
    // ModuleInitLambda as its callback.
    val measurePolicy = policyPair.a as MeasurePolicy
    val rebind = policyPair.b as Function0<*>

    // SemanticsCallback receives the measurer, and the content lambda receives the same layout
    // scope that went into the pair above.
    MultiMeasureLayoutCall.MultiMeasureLayout(
        C1.k_2.a(modifier, false, SemanticsCallback(measurer, 18)),
        R0.ComposableLambdaCalls.composableLambda(
            composerImpl,
            -819893854,
            ModuleInitLambda(
                packed = layoutScope,
                callback = rebind,
                timesheet = timesheet,
                uiCallback = uiCallback,
                cornerRadius = cornerRadius,
                dateText = dateText,
                clockIn = clockIn,
                clockOut = clockOut,
                totalHoursText = totalHoursText,
                breakTime = breakTime,
                color = color,
                editHandler = editHandler,
                onGiveReview = onGiveReview
            )
        ),
        measurePolicy,
        composerImpl,
        48
    )
    composerImpl.endReplaceGroup()
    val scope = composerImpl.endRestartGroup()
    // A null scope means there is nothing to restart; otherwise RecomposeLambda is given the
    // card's arguments and change flags so the card can be recomposed with them.
    if (scope != null) {
        scope.updateScope(RecomposeLambda(Modifier, timesheet, editHandler, reviewHandler, uiCallback, onGiveReview, changed, 16))
    }
}
