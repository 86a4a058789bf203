/*
 * Builds the body of one timesheet card inside a constraint layout as a composable lambda: a
 * checkbox, a date heading, a column of detail rows, a status column with badges, and optional
 * edit and review buttons. invoke reads the Timesheet and the shared string holders at composition
 * time and turns them into styled text. For break times it takes the admin-edited value first,
 * then the user-edited one, then the rounded one; for remarks it takes the admin remark (tagged
 * with who wrote it), then the user-edited one, then the original. Most optional sections sit in
 * their own replace group, and every emitted layout node is opened and closed in strict nesting
 * order, so the composer's group and node stacks must stay balanced whenever a branch flips.
 */
package app.theme

import actions.EditAction
import anchors.AnchorConstraint
import buttons.Buttons
import app.callbacks.UiCallback
import com.lordazo.features.core.domain.model.Timesheet
import common.ComposeUtils
import constraintlayout.ConstraintLayoutScope
import app.ui.dialog.DateTimeUtils
import details.TimesheetDetails
import draw.Clips
import app.types.TimeDisplayMode
import formats.TimeFormats
import app.ui.handlers.ActionHandler
import images.Images
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.Arrangement
import layout.Boxes
import layout.Columns
import layout.Rows
import layout.Spacers
import material.Icons
import material.Texts
import node.ComposeNodeCompanion
import nodes.NodeUpdates
import refs.PairConstraint
import app.util2.CommonHelpers
import app.util5.StringHelpers
import runtime.Composables
import androidx.compose.runtime.Composer
import app.ui.util.ScreenHelpers
import shapes.Shapes
import textjoin.Concat
import textutil.StringUtils2
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import timesheetactions.ButtonConstraint
import timesheetactions.ReviewAction
import app.timesheet.ui2.TimesheetUi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import uitext.AnnotatedBuilder
import uitext.SpanStyle
import androidx.compose.ui.materializeModifier

/**
 * Composable body passed as a two-argument lambda that takes the composer and its change flags. It
 * captures the layout scope, the timesheet, click callbacks, the elevation handed to every detail
 * row and the badge background colour. It also captures string holders whose element values are
 * read only when invoke runs, so changing a holder shows up only on the next recomposition.
 */
class TimesheetCardContent(
    val scope: ConstraintLayoutScope,
    val onClick: Function0<Unit>,
    val timesheet: Timesheet,
    val onItemClick: UiCallback,
    val elevation: Float,
    val dateText: Ref.ObjectRef<String>,
    val startTimeText: Ref.ObjectRef<String>,
    val endTimeText: Ref.ObjectRef<String>,
    val label: Ref.ObjectRef<String>,
    val value: Ref.ObjectRef<String>,
    val backgroundColor: Long,
    val editHandler: ActionHandler,
    val reviewHandler: Function1<Any, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val centerVertically = Alignment.CenterVertically
        // Skip the whole content when nothing changed and the composer may skip
        if (((changed and 0xb) xor 2) == 0) {
            val skipComposer = composer as Composer
            // Matching flags alone are not enough: the composer must also report skipping,
            // otherwise the full body below runs.
            if (skipComposer.skipping) {
                skipComposer.skipToGroupEnd()
                return
            }
        }
        val layoutScope = scope
        // The scope is reset before any refs are created, so the refs below are built from a fresh
        // state on each composition instead of adding to the previous one.
        layoutScope.reset()
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(-1754718689)
        // The six refs are the anchors the constraints below capture. The date, details, status,
        // edit and review constraints refer to one another, so removing or renaming a ref breaks
        // every constraint that captures it.
        val refs = layoutScope.createRefs().owner as ConstraintLayoutScope
        val checkboxRef = refs.createRef()
        val dateRef = refs.createRef()
        val detailsRef = refs.createRef()
        val statusRef = refs.createRef()
        val editRef = refs.createRef()
        val reviewRef = refs.createRef()

        val sheet = timesheet
        val checked = sheet.isChecked
        val checkboxColor = AppColors.primary()
        composerImpl.startReplaceGroup(774666367)
        // This constraint captures nothing, so it is created once on first composition and reused
        // from the slot afterwards.
        var checkboxConstraint = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (checkboxConstraint === empty) {
            checkboxConstraint = CheckboxConstraint.INSTANCE
            composerImpl.updateRememberedValue(checkboxConstraint)
        }
        composerImpl.endReplaceGroup()
        val modifier = Modifier
        // The checkbox shows isChecked tinted with the primary colour. Its callback wraps the
        // sheet and onItemClick in a new UiCallback on each composition.
        TimesheetUi.Checkbox(ConstraintLayoutScope.constrainAs(modifier, checkboxRef, checkboxConstraint as Function1<Any?, Unit>), 0.0f, checked, false, checkboxColor, null, null, UiCallback(18, sheet, onItemClick), composerImpl, 24576, 106)

        // The heading is built from clockInTime with a pattern that gives the full weekday name, a
        // two-digit day and the month name.
        val dateLabel = DateTimeUtils.formatIsoDateTimeOrDefault(sheet.clockInTime, "EEEE, dd MMMM", null, 8)
        val dateStyle = AppTypography.titleStyle(composerImpl)
        // This applies only a start padding of 4 and keeps the default for the other sides.
        val datePadding = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 4f, 0.0f, 0.0f, 13)
        composerImpl.startReplaceGroup(774684241)
        // A non-short-circuit or is used so composer.changed runs for both refs every time. Each
        // call reads a slot, and skipping the second call would shift the slots that later reads
        // expect.
        val dateRefsChanged = composerImpl.changed(checkboxRef) or composerImpl.changed(statusRef)
        var dateConstraint = composerImpl.rememberedValue()
        if (dateRefsChanged || dateConstraint === empty) {
            // The date is constrained between the checkbox ref and the status ref and is rebuilt
            // whenever either ref instance changes.
            dateConstraint = PairConstraint(checkboxRef, statusRef, 14)
            composerImpl.updateRememberedValue(dateConstraint)
        }
        composerImpl.endReplaceGroup()
        Texts.Text(dateLabel, ConstraintLayoutScope.constrainAs(datePadding, dateRef, dateConstraint as Function1<Any?, Unit>), 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, dateStyle, composerImpl, 0, 0, 65532)

        // Details column
        val detailsModifier = ConstraintLayoutScope.constrainAs(modifier, detailsRef, DetailsConstraint(checkboxRef, dateRef, timesheet, reviewRef, editRef))
        val top = Arrangement.TOP
        val detailsPolicy = Columns.columnMeasurePolicy(top, Alignments.Start, composerImpl, 0)
        val detailsHash = composerImpl.compoundKeyHash
        val detailsLocals = composerImpl.currentCompositionLocalMap
        val detailsMaterialized = composerImpl.materializeModifier(detailsModifier)
        val detailsFactory = ComposeNodeCompanion.getConstructor()
        // Emitting a layout node requires the composer's applier to be the expected kind, so a
        // mismatch is reported before any node is touched.
        if (!NodeUpdates.isApplier(composerImpl.applier)) {
            androidx.compose.runtime.invalidApplier()
        }
        // This is the node emission sequence repeated for each column, row and box: start a
        // reusable node, create it on first insert or reuse the existing one, then set the measure
        // policy, locals, key hash and modifier. Each sequence must be matched by an endNode.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(detailsFactory)
        } else {
            composerImpl.useNode()
        }
        // The helper sets the column measure policy and the resolved locals, and returns the
        // setter used for the composite key hash.
        val detailsHashSetter = NodeUpdates.updateColumn(composerImpl, detailsPolicy, composerImpl, detailsLocals)
        // The key hash is written only when the node is new or the stored hash differs, which
        // avoids redundant updates on recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != detailsHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(detailsHash, composerImpl, detailsHash, detailsHashSetter)
        }
        Composables.set(composerImpl, detailsMaterialized, ComposeNodeCompanion.getSetModifier())

        val associateTitle = CommonHelpers.stringResource(composerImpl, 2131952629)
        val associateName = sheet.associateName
        val bottomPadding = 2f
        // Associate row. GPS timesheets get an end padding of 60 and all others get 0; the bottom
        // padding of 2 is shared by every row in this column.
        TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, if (sheet.isGpsTimesheet) 60f else 0f, bottomPadding, 3), associateTitle, associateName, false, null, true, elevation, false, 0L, null, composerImpl, 1769472, 920)

        val hoursTitle = CommonHelpers.stringResource(composerImpl, 2131953351)
        // Builds "D (S to E) " from the three holders. For example, dateText "D", startTimeText
        // "S" and endTimeText "E" give exactly that string, including the trailing space.
        val builder = AnnotatedBuilder()
        builder.append(dateText.element)
        builder.append(" (")
        val irregularStart = sheet.hasIrregularStartTime.invoke()
        val startText = startTimeText
        // An irregular start time is drawn in the alert colour. The try/finally pops the style
        // even if append throws, which keeps the builder's style stack balanced.
        if (irregularStart) {
            val startStyle = builder.pushStyle(SpanStyle(AppColors.alert(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
            try {
                builder.append(startText.element)
            } finally {
                builder.pop(startStyle)
            }
        } else {
            builder.append(startText.element)
        }
        builder.append(" to ")
        val irregularEnd = sheet.hasIrregularEndTime.invoke()
        val endText = endTimeText
        // The end time follows the same rule as the start time, using its own irregularity check.
        if (irregularEnd) {
            val endStyle = builder.pushStyle(SpanStyle(AppColors.alert(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
            try {
                builder.append(endText.element)
            } finally {
                builder.pop(endStyle)
            }
        } else {
            builder.append(endText.element)
        }
        builder.append(") ")
        val hoursText = builder.toAnnotatedString()
        TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), hoursTitle, null, false, hoursText, true, elevation, false, 0L, null, composerImpl, 1769478, 908)

        // This group wraps the optional approved-extension row so the slot layout stays stable
        // whether or not the row appears.
        composerImpl.startReplaceGroup(887830803)
        // The row appears only when approvedExtension is non-empty; an empty string emits nothing
        // inside the group.
        val extensionLength = sheet.approvedExtension.length
        val noPadding = ""
        if (extensionLength > 0) {
            val extensionText: String
            // For the by-minutes mode, the raw extension string is inserted into the format
            // resource. Any other type treats the extension as an ISO date-time and formats it
            // with the time pattern.
            if (ComposeUtils.textEquals(sheet.approvedExtensionConfig.type, TimeDisplayMode.BY_MINUTES.value)) {
                // Each branch gets its own group because each reads a different string resource,
                // so switching type does not reuse the wrong slots.
                composerImpl.startReplaceGroup(1753151162)
                extensionText = String.format(CommonHelpers.stringResource(composerImpl, 2131952555), sheet.approvedExtension)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1753290693)
                extensionText = String.format(CommonHelpers.stringResource(composerImpl, 2131953227), DateTimeUtils.formatIsoDateTimeOrDefault(sheet.approvedExtension, TimeFormats.timePattern(), null, 12))
                composerImpl.endReplaceGroup()
            }
            composerImpl.startReplaceGroup(887854703)
            // An empty approver name gives "", so approvedText becomes the extension text plus a
            // trailing space. A name N gives the extension text, a space, then "(" + the formatted
            // N + ")".
            val approvedBy = if (sheet.approvedByName.length == 0) "" else "(" + String.format(CommonHelpers.stringResource(composerImpl, 2131951792), sheet.approvedByName) + ")"
            composerImpl.endReplaceGroup()
            val approvedTitle = CommonHelpers.stringResource(composerImpl, 2131951721)
            val approvedText = extensionText + " " + approvedBy
            TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), approvedTitle, approvedText, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 920)
        }
        composerImpl.endReplaceGroup()

        val breakTitle = CommonHelpers.stringResource(composerImpl, 2131951786)
        // This group covers the whole break builder, including the nested per-break groups, and is
        // closed only after the annotated string is built.
        composerImpl.startReplaceGroup(887885800)
        val breakBuilder = AnnotatedBuilder()
        val breakLabel = label
        val labelLength = breakLabel.element.length
        // The prefix length is measured on the resource text plus " 1", matching the label used on
        // the first break line below.
        val prefixLength = (CommonHelpers.stringResource(composerImpl, 2131951786) + " 1").length
        // Pad the summary and the per-break lines so their times line up
        val maxLength = Math.max(labelLength, prefixLength)
        // Example: with a label of 4 chars and a prefix of 7, maxLength is 7, labelPadding is
        // 7-4-1 = 2 spaces and prefixPadding is empty. With a label of 11 and a prefix of 7,
        // labelPadding is empty and prefixPadding is 11-7+1 = 5 spaces.
        val labelPadding = if (labelLength < maxLength) StringUtils2.repeat(" ", maxLength - labelLength - 1) else ""
        val prefixPadding = if (prefixLength < maxLength) StringUtils2.repeat(" ", maxLength - prefixLength + 1) else noPadding
        // The summary line (label, padding, then the value holder) is drawn in the muted colour.
        val summaryStyle = breakBuilder.pushStyle(SpanStyle(AppColors.muted(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
        try {
            breakBuilder.append(breakLabel.element + " " + labelPadding + value.element)
        } finally {
            breakBuilder.pop(summaryStyle)
        }
        composerImpl.startReplaceGroup(887914209)
        // Per-break lines are added only when a second or third break exists. A sheet with only a
        // first break shows just the summary line.
        if (sheet.hasSecondBreak() || sheet.hasThirdBreak()) {
            composerImpl.startReplaceGroup(-1799206820)
            if (sheet.hasFirstBreak()) {
                // Each end takes the admin-edited time if it is non-empty, otherwise the
                // user-edited time, otherwise the rounded time. Both ends are formatted as times
                // and joined as "(S to E)".
                val firstRange = Concat.join("(", DateTimeUtils.formatIsoDateTimeOrDefault(if (sheet.breakInEditedAdmin.length > 0) sheet.breakInEditedAdmin else if (sheet.breakClockInTimeEdited.length > 0) sheet.breakClockInTimeEdited else sheet.breakClockInRounded, TimeFormats.timePattern(), null, 12), " to ", DateTimeUtils.formatIsoDateTimeOrDefault(if (sheet.breakOutEditedAdmin.length > 0) sheet.breakOutEditedAdmin else if (sheet.breakClockOutTimeEdited.length > 0) sheet.breakClockOutTimeEdited else sheet.breakClockOutRounded, TimeFormats.timePattern(), null, 12), ')')
                val firstStyle = breakBuilder.pushStyle(SpanStyle(AppColors.subtle(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                try {
                    // Each break line starts with a newline and a two-space indent. For example,
                    // "\n  " + resource + " 1 " + prefixPadding + "(S to E)".
                    breakBuilder.append("\n  " + CommonHelpers.stringResource(composerImpl, 2131951786) + " 1 " + prefixPadding + firstRange)
                } finally {
                    breakBuilder.pop(firstStyle)
                }
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1799152083)
            if (sheet.hasSecondBreak()) {
                // The second break uses the same fallback order, applied to the fields that end in
                // 2.
                val secondRange = Concat.join("(", DateTimeUtils.formatIsoDateTimeOrDefault(if (sheet.breakInEditedAdmin2.length > 0) sheet.breakInEditedAdmin2 else if (sheet.breakClockInTimeEdited2.length > 0) sheet.breakClockInTimeEdited2 else sheet.breakClockInRounded2, TimeFormats.timePattern(), null, 12), " to ", DateTimeUtils.formatIsoDateTimeOrDefault(if (sheet.breakOutEditedAdmin2.length > 0) sheet.breakOutEditedAdmin2 else if (sheet.breakClockOutTimeEdited2.length > 0) sheet.breakClockOutTimeEdited2 else sheet.breakClockOutRounded2, TimeFormats.timePattern(), null, 12), ')')
                val secondStyle = breakBuilder.pushStyle(SpanStyle(AppColors.subtle(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                try {
                    breakBuilder.append("\n  " + CommonHelpers.stringResource(composerImpl, 2131951786) + " 2 " + prefixPadding + secondRange)
                } finally {
                    breakBuilder.pop(secondStyle)
                }
            }
            composerImpl.endReplaceGroup()
            if (sheet.hasThirdBreak()) {
                // The third break uses the same fallback order, applied to the fields that end in
                // 3.
                val thirdRange = Concat.join("(", DateTimeUtils.formatIsoDateTimeOrDefault(if (sheet.breakInEditedAdmin3.length > 0) sheet.breakInEditedAdmin3 else if (sheet.breakClockInTimeEdited3.length > 0) sheet.breakClockInTimeEdited3 else sheet.breakClockInRounded3, TimeFormats.timePattern(), null, 12), " to ", DateTimeUtils.formatIsoDateTimeOrDefault(if (sheet.breakOutEditedAdmin3.length > 0) sheet.breakOutEditedAdmin3 else if (sheet.breakClockOutTimeEdited3.length > 0) sheet.breakClockOutTimeEdited3 else sheet.breakClockOutRounded3, TimeFormats.timePattern(), null, 12), ')')
                val thirdStyle = breakBuilder.pushStyle(SpanStyle(AppColors.subtle(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534))
                try {
                    breakBuilder.append("\n  " + CommonHelpers.stringResource(composerImpl, 2131951786) + " 3 " + prefixPadding + thirdRange)
                } finally {
                    breakBuilder.pop(thirdStyle)
                }
            }
        }
        composerImpl.endReplaceGroup()
        val breakDetails = breakBuilder.toAnnotatedString()
        composerImpl.endReplaceGroup()
        // The break row passes the annotated text instead of a plain value, so the muted and
        // subtle colours above are kept.
        TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), breakTitle, null, false, breakDetails, true, elevation, false, 0L, null, composerImpl, 1769478, 908)

        val totalTitle = CommonHelpers.stringResource(composerImpl, 2131953249)
        // Hours and minutes are zero-padded to two digits. For example, 7 and 5 give "07H 05M",
        // while a value of 100 or more prints all of its digits.
        val totalText = String.format("%02dH %02dM", sheet.getTotalHours.invoke().hours, sheet.getTotalHours.invoke().minutes)
        TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), totalTitle, totalText, false, null, true, elevation, true, 0L, null, composerImpl, 14352390, 792)

        composerImpl.startReplaceGroup(888106594)
        // Remarks appear only when hasRemarks is set. GPS sheets list per-event remarks, and other
        // sheets show a single free-text row.
        if (sheet.hasRemarks) {
            composerImpl.startReplaceGroup(888107512)
            // GPS sheets first get a section-styled title row with no value, followed by one row
            // for each clock or break event that has any remark.
            if (sheet.isGpsTimesheet) {
                val remarksTitle = CommonHelpers.stringResource(composerImpl, 2131952919)
                val remarksStyle = AppTypography.sectionStyle(composerImpl)
                TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), remarksTitle, null, false, null, true, elevation, false, 0L, remarksStyle, composerImpl, 1769478, 412)
                composerImpl.startReplaceGroup(888112679)
                // A row is shown when any of the three sources is non-empty. An admin remark R by
                // A becomes "[A] R"; otherwise the user-edited remark is used, then the original.
                if (sheet.clockInRemarks.length > 0 || sheet.clockInTimeEditedRemarks.length > 0 || sheet.clockInEditedRemarksAdmin.length > 0) {
                    val clockInEditedRemarksAdmin = if (sheet.clockInEditedRemarksAdmin.length > 0) "[" + sheet.clockInEditedRemarksAdminBy + "] " + sheet.clockInEditedRemarksAdmin else if (sheet.clockInTimeEditedRemarks.length > 0) sheet.clockInTimeEditedRemarks else sheet.clockInRemarks
                    val clockInTitle = CommonHelpers.stringResource(composerImpl, 2131951654)
                    TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), clockInTitle, clockInEditedRemarksAdmin, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 920)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(888148145)
                // Clock-out remarks use the same selection as clock-in, taken from the clock-out
                // fields.
                if (sheet.clockOutRemarks.length > 0 || sheet.clockOutTimeEditedRemarks.length > 0 || sheet.clockOutEditedRemarksAdmin.length > 0) {
                    val clockOutEditedRemarksAdmin = if (sheet.clockOutEditedRemarksAdmin.length > 0) "[" + sheet.clockOutEditedRemarksAdminBy + "] " + sheet.clockOutEditedRemarksAdmin else if (sheet.clockOutTimeEditedRemarks.length > 0) sheet.clockOutTimeEditedRemarks else sheet.clockOutRemarks
                    val clockOutTitle = CommonHelpers.stringResource(composerImpl, 2131951655)
                    TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), clockOutTitle, clockOutEditedRemarksAdmin, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 920)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(888183929)
                // First break-in remarks use the same admin, then edited, then original order.
                if (sheet.breakInRemarks.length > 0 || sheet.breakClockInTimeEditedRemarks.length > 0 || sheet.breakInEditedRemarksAdmin.length > 0) {
                    val breakInEditedRemarksAdmin = if (sheet.breakInEditedRemarksAdmin.length > 0) "[" + sheet.breakInEditedRemarksAdminBy + "] " + sheet.breakInEditedRemarksAdmin else if (sheet.breakClockInTimeEditedRemarks.length > 0) sheet.breakClockInTimeEditedRemarks else sheet.breakInRemarks
                    val breakInTitle = CommonHelpers.stringResource(composerImpl, 2131951657)
                    TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), breakInTitle, breakInEditedRemarksAdmin, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 920)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(888219968)
                if (sheet.breakOutRemarks.length > 0 || sheet.breakClockOutTimeEditedRemarks.length > 0 || sheet.breakOutEditedRemarksAdmin.length > 0) {
                    val breakOutEditedRemarksAdmin = if (sheet.breakOutEditedRemarksAdmin.length > 0) "[" + sheet.breakOutEditedRemarksAdminBy + "] " + sheet.breakOutEditedRemarksAdmin else if (sheet.breakClockOutTimeEditedRemarks.length > 0) sheet.breakClockOutTimeEditedRemarks else sheet.breakOutRemarks
                    val breakOutTitle = CommonHelpers.stringResource(composerImpl, 2131951656)
                    TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), breakOutTitle, breakOutEditedRemarksAdmin, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 920)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(888256233)
                if (sheet.breakInRemarks2.length > 0 || sheet.breakClockInTimeEditedRemarks2.length > 0 || sheet.breakInEditedRemarksAdmin2.length > 0) {
                    val breakInEditedRemarksAdmin2 = if (sheet.breakInEditedRemarksAdmin2.length > 0) "[" + sheet.breakInEditedRemarksAdmin2By + "] " + sheet.breakInEditedRemarksAdmin2 else if (sheet.breakClockInTimeEditedRemarks2.length > 0) sheet.breakClockInTimeEditedRemarks2 else sheet.breakInRemarks2
                    // The title is the break-in resource text with " 2" appended, built by the
                    // helper on a fresh StringBuilder.
                    val breakInTitle2 = StringHelpers.withSuffix(2131951657, composerImpl, StringBuilder(), " 2")
                    TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), breakInTitle2, breakInEditedRemarksAdmin2, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 920)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(888292784)
                if (sheet.breakOutRemarks2.length > 0 || sheet.breakClockOutTimeEditedRemarks2.length > 0 || sheet.breakOutEditedRemarksAdmin2.length > 0) {
                    val breakOutEditedRemarksAdmin2 = if (sheet.breakOutEditedRemarksAdmin2.length > 0) "[" + sheet.breakOutEditedRemarksAdmin2By + "] " + sheet.breakOutEditedRemarksAdmin2 else if (sheet.breakClockOutTimeEditedRemarks2.length > 0) sheet.breakClockOutTimeEditedRemarks2 else sheet.breakOutRemarks2
                    // The second break-out title is built from the break-out resource text with "
                    // 2" appended.
                    val breakOutTitle2 = StringHelpers.withSuffix(2131951656, composerImpl, StringBuilder(), " 2")
                    TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), breakOutTitle2, breakOutEditedRemarksAdmin2, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 920)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(888329545)
                if (sheet.breakInRemarks3.length > 0 || sheet.breakClockInTimeEditedRemarks3.length > 0 || sheet.breakInEditedRemarksAdmin3.length > 0) {
                    val breakInEditedRemarksAdmin3 = if (sheet.breakInEditedRemarksAdmin3.length > 0) "[" + sheet.breakInEditedRemarksAdmin3By + "] " + sheet.breakInEditedRemarksAdmin3 else if (sheet.breakClockInTimeEditedRemarks3.length > 0) sheet.breakClockInTimeEditedRemarks3 else sheet.breakInRemarks3
                    // The third break-in title is built from the break-in resource text with " 3"
                    // appended.
                    val breakInTitle3 = StringHelpers.withSuffix(2131951657, composerImpl, StringBuilder(), " 3")
                    TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), breakInTitle3, breakInEditedRemarksAdmin3, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 920)
                }
                composerImpl.endReplaceGroup()
                // The third break-out row uses the same selection and is titled from the break-out
                // resource with " 3" appended.
                if (sheet.breakOutRemarks3.length > 0 || sheet.breakClockOutTimeEditedRemarks3.length > 0 || sheet.breakOutEditedRemarksAdmin3.length > 0) {
                    val breakOutEditedRemarksAdmin3 = if (sheet.breakOutEditedRemarksAdmin3.length > 0) "[" + sheet.breakOutEditedRemarksAdmin3By + "] " + sheet.breakOutEditedRemarksAdmin3 else if (sheet.breakClockOutTimeEditedRemarks3.length > 0) sheet.breakClockOutTimeEditedRemarks3 else sheet.breakOutRemarks3
                    val breakOutTitle3 = StringHelpers.withSuffix(2131951656, composerImpl, StringBuilder(), " 3")
                    TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), breakOutTitle3, breakOutEditedRemarksAdmin3, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 920)
                }
            }
            composerImpl.endReplaceGroup()
            // Non-GPS sheets show their remarks only when the text is non-empty, so hasRemarks
            // with an empty remarks string shows nothing.
            if (!sheet.isGpsTimesheet && sheet.remarks.length > 0) {
                val remarksTitle = CommonHelpers.stringResource(composerImpl, 2131952919)
                val remarks = sheet.remarks
                TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), remarksTitle, remarks, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 920)
            }
        }
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(888417088)
        // The rating row is emitted only when a rating exists; the group keeps slots stable when
        // it appears or disappears.
        if (sheet.rating != null) {
            // The row centres its title and rating bar vertically.
            val ratingPolicy = Rows.rowMeasurePolicy(Arrangement.START, centerVertically, composerImpl, 48)
            val ratingHash = composerImpl.compoundKeyHash
            val ratingLocals = composerImpl.currentCompositionLocalMap
            val ratingMaterialized = composerImpl.materializeModifier(modifier)
            val ratingFactory = ComposeNodeCompanion.getConstructor()
            if (!NodeUpdates.isApplier(composerImpl.applier)) {
                androidx.compose.runtime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(ratingFactory)
            } else {
                composerImpl.useNode()
            }
            val ratingHashSetter = NodeUpdates.updateRow(composerImpl, ratingPolicy, composerImpl, ratingLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != ratingHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(ratingHash, composerImpl, ratingHash, ratingHashSetter)
            }
            Composables.set(composerImpl, ratingMaterialized, ComposeNodeCompanion.getSetModifier())
            val ratingTitle = CommonHelpers.stringResource(composerImpl, 2131952879)
            TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), ratingTitle, null, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 924)
            // The bar's maximum comes from ratingRangeEnd converted to Int and its value from the
            // rating as a Float. For example, a range end of 5 and a rating of 4 give a maximum of
            // 5 and a value of 4.0.
            val ratingMax = sheet.timesheetRating.ratingRangeEnd.toInt()
            val rating = sheet.rating
            val ratingValue = rating!!.toFloat()
            // The bar is shifted 2 units to the left and drawn with a spacing argument of 8.
            TimesheetDetails.RatingBar(androidx.compose.foundation.layout.PaddingInDp.offsetWithDefaults(modifier, -2f, 0.0f, 2), ratingMax, ratingValue, 8.0f, 0L, false, null, composerImpl, 199686, 80)
            // This closes the rating row node opened above, before the incentive row is added to
            // the details column.
            composerImpl.endNode()
        }
        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(888441446)
        if (sheet.incentive != null) {
            val incentiveTitle = CommonHelpers.stringResource(composerImpl, 2131952383)
            // The incentive is shown with exactly two decimals after the fixed prefix; for
            // example, 12.5 becomes "SGD 12.50".
            val incentiveText = String.format("SGD %.2f", sheet.incentive)
            TimesheetDetails.DetailRow(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7), incentiveTitle, incentiveText, false, null, true, elevation, false, 0L, null, composerImpl, 1769478, 920)
        }
        composerImpl.endReplaceGroup()
        // This closes the details column opened earlier, so every detail row above is its child.
        composerImpl.endNode()

        // Status column with the draft and GPS badges
        val centerHorizontally = Alignment.CenterHorizontally
        composerImpl.startReplaceGroup(775386636)
        // The status constraint is rebuilt only when the date ref instance changes; otherwise the
        // remembered one is reused.
        val dateRefChanged = composerImpl.changed(dateRef)
        var statusConstraint = composerImpl.rememberedValue()
        if (dateRefChanged || statusConstraint === empty) {
            // The status column is anchored to the date ref.
            statusConstraint = AnchorConstraint(dateRef, 22)
            composerImpl.updateRememberedValue(statusConstraint)
        }
        composerImpl.endReplaceGroup()
        val statusModifier = ConstraintLayoutScope.constrainAs(modifier, statusRef, statusConstraint as Function1<Any?, Unit>)
        // Badges in the status column are centred horizontally and stacked from the top.
        val statusPolicy = Columns.columnMeasurePolicy(top, centerHorizontally, composerImpl, 48)
        val statusHash = composerImpl.compoundKeyHash
        val statusLocals = composerImpl.currentCompositionLocalMap
        val statusMaterialized = composerImpl.materializeModifier(statusModifier)
        val statusFactory = ComposeNodeCompanion.getConstructor()
        if (!NodeUpdates.isApplier(composerImpl.applier)) {
            androidx.compose.runtime.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(statusFactory)
        } else {
            composerImpl.useNode()
        }
        val statusHashSetter = NodeUpdates.updateColumn(composerImpl, statusPolicy, composerImpl, statusLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != statusHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(statusHash, composerImpl, statusHash, statusHashSetter)
        }
        Composables.set(composerImpl, statusMaterialized, ComposeNodeCompanion.getSetModifier())

        val center = Alignment.Center
        // The draft badge is an 80 by 24 box clipped to a rounded corner of 5 and filled with
        // backgroundColor. It is emitted on every composition, whatever the timesheet state.
        val draftSize = androidx.compose.foundation.layout.SizeInDp.q(modifier, 80f, 24f)
        // The same value of 5 is also used as the size of the spacers that follow each badge.
        val badgeCorner = 5f
        val draftBadge = androidx.compose.foundation.ModifierCalls.c(Clips.clip(draftSize, Shapes.roundedCorner(badgeCorner)), backgroundColor)
        val draftPolicy = Boxes.boxMeasurePolicy(center, false)
        val draftHash = composerImpl.compoundKeyHash
        val draftLocals = composerImpl.currentCompositionLocalMap
        val draftMaterialized = composerImpl.materializeModifier(draftBadge)
        val draftFactory = ComposeNodeCompanion.getConstructor()
        if (!NodeUpdates.isApplier(composerImpl.applier)) {
            androidx.compose.runtime.invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(draftFactory)
        } else {
            composerImpl.useNode()
        }
        // Boxes set their measure policy and locals directly instead of going through the column
        // and row helper.
        Composables.set(composerImpl, draftPolicy, ComposeNodeCompanion.getSetMeasurePolicy())
        Composables.set(composerImpl, draftLocals, ComposeNodeCompanion.getSetResolvedCompositionLocals())
        val draftHashSetter = ComposeNodeCompanion.getSetCompositeKeyHash()
        if (composerImpl.inserting || composerImpl.rememberedValue() != draftHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(draftHash, composerImpl, draftHash, draftHashSetter)
        }
        Composables.set(composerImpl, draftMaterialized, ComposeNodeCompanion.getSetModifier())
        Texts.Text(CommonHelpers.stringResource(composerImpl, 2131952761), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.badgeStyle(composerImpl), composerImpl, 0, 0, 65534)
        // This closes the draft box before the spacer, so the spacer becomes a sibling in the
        // status column.
        composerImpl.endNode()
        Spacers.Spacer(composerImpl, androidx.compose.foundation.layout.SizeInDp.size(modifier, badgeCorner))

        composerImpl.startReplaceGroup(888479607)
        // GPS sheets add a 50 by 22 badge filled with the GPS background colour, followed by a
        // spacer and a 16-unit primary-tinted icon.
        if (sheet.isGpsTimesheet) {
            val gpsBadge = androidx.compose.foundation.ModifierCalls.c(Clips.clip(androidx.compose.foundation.layout.SizeInDp.q(modifier, 50f, 22f), Shapes.roundedCorner(badgeCorner)), AppColors.gpsBackground)
            val gpsBoxPolicy = Boxes.boxMeasurePolicy(center, false)
            val gpsBoxHash = composerImpl.compoundKeyHash
            val gpsBoxLocals = composerImpl.currentCompositionLocalMap
            val gpsBoxMaterialized = composerImpl.materializeModifier(gpsBadge)
            val gpsBoxFactory = ComposeNodeCompanion.getConstructor()
            if (!NodeUpdates.isApplier(composerImpl.applier)) {
                androidx.compose.runtime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(gpsBoxFactory)
            } else {
                composerImpl.useNode()
            }
            Composables.set(composerImpl, gpsBoxPolicy, ComposeNodeCompanion.getSetMeasurePolicy())
            Composables.set(composerImpl, gpsBoxLocals, ComposeNodeCompanion.getSetResolvedCompositionLocals())
            val gpsBoxHashSetter = ComposeNodeCompanion.getSetCompositeKeyHash()
            if (composerImpl.inserting || composerImpl.rememberedValue() != gpsBoxHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(gpsBoxHash, composerImpl, gpsBoxHash, gpsBoxHashSetter)
            }
            Composables.set(composerImpl, gpsBoxMaterialized, ComposeNodeCompanion.getSetModifier())
            val gpsArrangement = Arrangement.center()
            val gpsRowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize(modifier)
            // The row fills the badge box and centres its icon and text both horizontally and
            // vertically.
            val gpsRowPolicy = Rows.rowMeasurePolicy(gpsArrangement, centerVertically, composerImpl, 54)
            val gpsRowHash = composerImpl.compoundKeyHash
            val gpsRowLocals = composerImpl.currentCompositionLocalMap
            val gpsRowMaterialized = composerImpl.materializeModifier(gpsRowModifier)
            val gpsRowFactory = ComposeNodeCompanion.getConstructor()
            if (!NodeUpdates.isApplier(composerImpl.applier)) {
                androidx.compose.runtime.invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(gpsRowFactory)
            } else {
                composerImpl.useNode()
            }
            val gpsRowHashSetter = NodeUpdates.updateRow(composerImpl, gpsRowPolicy, composerImpl, gpsRowLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != gpsRowHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(gpsRowHash, composerImpl, gpsRowHash, gpsRowHashSetter)
            }
            Composables.set(composerImpl, gpsRowMaterialized, ComposeNodeCompanion.getSetModifier())
            // The icon is 14 units wide with an end padding of 3, which separates it from the
            // label text.
            Images.Image(ComposeUtils.painterResource(2131231104, composerImpl, 0), null, androidx.compose.foundation.layout.SizeInDp.size(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 0.0f, 3f, 0.0f, 11), 14f), null, null, 0.0f, null, composerImpl, 440, 120)
            Texts.Text(CommonHelpers.stringResource(composerImpl, 2131952322), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.smallBadgeStyle(composerImpl), composerImpl, 0, 0, 65534)
            // Nodes close innermost first: the row is closed, then the GPS box that contains it.
            composerImpl.endNode()
            composerImpl.endNode()
            Spacers.Spacer(composerImpl, androidx.compose.foundation.layout.SizeInDp.size(modifier, badgeCorner))
            val badgeIcon = ScreenHelpers.badgeIcon()
            val iconTint = AppColors.primary()
            Icons.Icon(badgeIcon, androidx.compose.foundation.layout.SizeInDp.size(modifier, 16f), iconTint, composerImpl, 3504, 0)
        }
        composerImpl.endReplaceGroup()
        // This closes the status column, so every badge, spacer and icon above is its child.
        composerImpl.endNode()

        composerImpl.startReplaceGroup(775457246)
        // The edit button appears only for edited sheets. Its constraint is built fresh each time
        // from the status and review refs and the sheet.
        if (sheet.isEdited) {
            Buttons.ActionButton(EditAction(5, editHandler, sheet), ConstraintLayoutScope.constrainAs(modifier, editRef, ButtonConstraint(statusRef, sheet, reviewRef, 2)), false, null, null, null, null, TimesheetCardLambdas.editButtonContent, composerImpl, 805306368, 508)
        }
        composerImpl.endReplaceGroup()
        composerImpl.startReplaceGroup(775482599)
        // The review button appears only when the sheet allows a review, and its action wraps
        // reviewHandler and the sheet.
        if (sheet.canGiveReview()) {
            val reviewAction = ReviewAction(reviewHandler, sheet, 2)
            composerImpl.startReplaceGroup(775488293)
            // The review constraint is rebuilt only when the status ref instance changes;
            // otherwise it is reused from the slot.
            val statusRefChanged = composerImpl.changed(statusRef)
            var reviewConstraint = composerImpl.rememberedValue()
            if (statusRefChanged || reviewConstraint === empty) {
                // The review button is anchored to the status ref.
                reviewConstraint = AnchorConstraint(statusRef, 21)
                composerImpl.updateRememberedValue(reviewConstraint)
            }
            composerImpl.endReplaceGroup()
            Buttons.ActionButton(reviewAction, ConstraintLayoutScope.constrainAs(modifier, reviewRef, reviewConstraint as Function1<Any?, Unit>), false, null, null, null, null, TimesheetCardLambdas.reviewButtonContent, composerImpl, 805306368, 508)
        }
        composerImpl.endReplaceGroup()
        // This closes the outer group opened at the start of the body, leaving the composer's
        // group stack balanced.
        composerImpl.endReplaceGroup()
    }
}
