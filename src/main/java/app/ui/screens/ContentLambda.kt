/*
 * Renders one of eleven Compose bodies from a single Function2, with token choosing the branch in
 * invoke. The bodies are a refreshable list, a date, assignment and period filter form, a
 * rate-source form with a save button, a crossfaded detail view, a state layout with records and a
 * date picker, a schedule view, a barcode scanner set-up, an attachment box, an error-aware
 * overview and a payroll list with a download button. Each constructor spreads its arguments over
 * the same eight untyped fields, and the matching branch casts them back, so a constructor and its
 * branch must agree on what each slot holds. Compose calls invoke with the Composer and the
 * changed-flags integer. Every branch first decides whether to skip, then emits layout nodes,
 * remembers callbacks in replace groups and passes state and callbacks to other composables.
 */
package app.ui.screens

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer
import Y3.k0_2
import android.app.Activity
import android.content.Context
import attachments.AttachmentLambda
import attendance.AttendanceViewModel
import buttons.Buttons
import calendar.CalendarLambda
import calendar.CalendarViewModel
import callbacks.AttachmentCallbacks
import callbacks.PeriodSelectLambda
import callbacks.TabSelectLambda
import choices.RadioOptions
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payroll
import common.EmptyLambda
import content.HeaderLambda
import content.ListContentLambda
import converter.SaveRateLambda
import converter.SourceSelectLambda
import androidx.compose.ui.graphics.RectangleShape
import dates.DateFormats
import details.DetailContentLambda
import dialogs.ChoiceDialogs
import dialogs.DismissLambda
import documents.OpenDocumentLambda
import documents.RemoveDocumentLambda
import downloads.DownloadLambda
import dropdowns.Dropdowns
import events.CloseLambda
import events.DateChangeLambda
import files.FileViewer
import filters.AssignmentSelectLambda
import filters.DateField
import filters.FilterIcons
import filters.FilterLambda
import androidx.compose.foundation.pager.PagerState
import handlers.DateRangeLambda
import handlers.RangeSelectLambda
import handlers.RateSourceLambda
import inputs.CustomRateLambda
import kotlin.jvm.internal.A_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import layouts.StateLayouts
import lists.PayrollLists
import lists.ShiftLists
import messages.MessageDialogs
import model.PeriodOption
import model.RateSource
import overview.OverviewContentLambda
import overview.OverviewLambda
import overview.OverviewViewModel
import androidx.compose.foundation.pager.PagerState
import payroll.PayrollFilter
import payslips.PayslipDownloader
import payslips.PayslipSelector
import pickers.DatePickers
import profile.ProfileActions
import prompts.PromptLambda
import rates.RateSettings
import records.RecordListLambda
import reports.ReportHandler
import routing.Navigator
import routing.RouteHandler
import scanner.ScanSettings
import scanning.ScanResultHandler
import schedule.ScheduleScreens
import settings.DisplaySettings
import sharing.ShareLambda
import shifts.Cards
import shifts.ShiftLambda
import shifts.ShiftViewModel
import status.ScreenState
import summary.SummaryState
import tabs.TabLambda
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import toolbar.ToolbarLambda
import uploads.UploadManager
import z0.TextCalls
import androidx.compose.material.ModalBottomSheetState
import util.ArrayUtils
import zg.r_2
import zg.y_2
import java.time.LocalDate
import java.util.Arrays
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Composable content shared by several screens; [token] selects which content is emitted.
 */
class ContentLambda : Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke. Values 0 to 9 each have a branch, and any other value falls to
     * the payroll branch at the end. The token-taking constructors can set any value, while the
     * others fix it at 1, 2, 3, 5, 9 or 10.
     */
    @JvmField
    val token: Int

    /**
     * This and the seven fields below are generic slots. Their meaning changes with token. For
     * example, subject is a UIState for token 0, a date holder for token 1, RateSettings for token
     * 2 and an OverviewViewModel for token 8. Always read the constructor that sets the token
     * together with its branch before reusing a slot.
     */
    @JvmField
    val subject: Any?

    @JvmField
    val partner: Any?

    @JvmField
    val items: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val environment: Any?

    @JvmField
    val trailing: Any?

    @JvmField
    val auxiliary: Any?

    @JvmField
    val selection: Any?

    constructor(
        selectedSource: MutableState<*>,
        firstInput: MutableState<*>,
        secondInput: MutableState<*>,
        resultMessage: MutableState<*>,
        resultVisible: MutableState<*>,
        settings: RateSettings,
        context: Context,
        navigator: Navigator
    ) {
        // Token 2 is the rate-source form. resultVisible goes into selection and resultMessage
        // into auxiliary. Branch 2 reads both back, as the dialog flag and the dialog text.
        token = 2
        subject = settings
        partner = selectedSource
        items = firstInput
        extra = secondInput
        environment = context
        trailing = navigator
        auxiliary = resultMessage
        selection = resultVisible
    }

    /**
     * Body for token 8. It reads four UIState sources from the view model: header, detail and
     * history as State values, and summary directly. It folds them into one error flag, one
     * unauthorized flag and one message, and wraps the overview content in
     * SharedComposables.ErrorContainer. When the state in trailing is true, it also shows a choice
     * dialog.
     */
    private fun invokeOverview(p1: Any?, p2: Any?): Any? {
        // The same environment value goes to both OverviewLambda callbacks, to the overview
        // content lambda and to the dialog's PromptLambda. That makes it the only navigation
        // handle this branch uses.
        val navController = environment as H5.f_2
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()
        val viewModel = subject as OverviewViewModel
        // All four states are read before the skip check. Each is then cast to UIState on every
        // use, so any of them holding a non-UIState value fails with a ClassCastException during
        // composition.
        val summaryState = viewModel.summaryState
        val historyState = viewModel.historyState
        val detailState = viewModel.detailState
        val headerState = viewModel.headerState
        // Compose skip check. With mask 0xb, a result of 2 means the caller reported no changed
        // inputs and did not force recomposition. If the composer is also skipping, the group's
        // previous output is kept. For example, flags 3 give 3 and 0xb = 3, so the body runs.
        if ((intValue and 0xb) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val hasError = (headerState.value as UIState).hasError
            val hasError1 = (detailState.value as UIState).hasError
            val hasError2 = (historyState.value as UIState).hasError
            val hasError3 = summaryState.hasError
            // The order here is header, detail, history, summary. It matches the error-code and
            // message arrays below, so index i in every array refers to the same source.
            val errors = BooleanArray(4)
            errors[0] = hasError
            errors[1] = hasError1
            errors[2] = hasError2
            errors[3] = hasError3
            val anyError = ArrayUtils.anyTrue(errors)
            // The four error codes are passed with 401 to ArrayUtils.contains, and that result goes to the
            // layout separately from anyError.
            val unauthorized = ArrayUtils.contains(
                intArrayOf(
                    (headerState.value as UIState).errorCode,
                    (detailState.value as UIState).errorCode,
                    (historyState.value as UIState).errorCode,
                    summaryState.errorCode
                ), 401
            )
            // Messages are collected in the same source order, so the loop below lets summary
            // override history, history override detail, and detail override header.
            val messages = arrayOf<String?>(
                (headerState.value as UIState).errorMessage,
                (detailState.value as UIState).errorMessage,
                (historyState.value as UIState).errorMessage,
                summaryState.errorMessage
            )
            // The last non-null error message wins
            var message = ""
            // Worked case: header "A", detail null, history "B", summary null. After index 0 the
            // message is "A". Index 1 leaves it unchanged, index 2 sets it to "B", and index 3
            // leaves it, so "B" is shown.
            for (i in 0 until 4) {
                val candidate = messages[i]
                if (candidate != null) {
                    message = candidate
                }
            }
            // A message of length zero, which happens when all four are null, falls through to the
            // generic retry text in the else branch.
            if (message.length > 0) {
                // Only a message matched against "timeout" by K6.ScreenHelpers.containsIgnoringCase is replaced. Any other
                // non-empty message is shown as it is.
                if (K6.ScreenHelpers.containsIgnoringCase(message, "timeout")) {
                    message = "Timeout due to internet loading speed. Please refresh and try again"
                }
            } else {
                message = "An error occurred. Please try again"
            }
            // ErrorContainer receives the combined flags, the chosen text, and OverviewLambda
            // variants 3 and 4 around the nav handle. The content slot is a remembered composable
            // lambda keyed -1557042634 that builds OverviewContentLambda from the view model, nav
            // handle, items list, pager in auxiliary, selection value and extra list.
            android.support.v4.media.session.SharedComposables.ErrorContainer(
                anyError, unauthorized, message, OverviewLambda(navController, 3), null,
                OverviewLambda(navController, 4),
                R0.ComposableLambdaCalls.rememberComposableLambda(
                    -1557042634,
                    OverviewContentLambda(
                        viewModel, navController, items as List<*>, auxiliary as PagerState, selection as i0_2,
                        extra as List<*>
                    ),
                    composer
                ),
                composer, 1572864, 16
            )
            // The choice dialog appears only while the MutableState in trailing holds true. Its
            // title, confirm and dismiss labels come from string resources, and its message and
            // options come from the view model.
            if ((trailing as MutableState<*>).value as Boolean) {
                val title = Ng.ScreenCalls.stringResource(composer, 2131953000)
                val dialogMessage = viewModel.dialogMessage
                val dialogOptions = viewModel.dialogOptions
                val dismissLabel = Ng.ScreenCalls.stringResource(composer, 2131952649)
                val confirmLabel = Ng.ScreenCalls.stringResource(composer, 2131953366)
                // The Function0 in partner is passed three times. It is used by PromptLambda and
                // as both trailing callbacks of choiceDialog, so every way of leaving the dialog
                // calls it.
                val onDismiss = partner as Function0<*>
                ChoiceDialogs.choiceDialog(
                    title, dialogMessage, dialogOptions, confirmLabel, dismissLabel, true,
                    PromptLambda(viewModel, navController, onDismiss, 25), onDismiss, onDismiss, composer, 197120, 0
                )
            }
        }
        return Unit
    }

    /**
     * Body for token 9. It collects three parallel sets of start date, end date, UIState and page,
     * one each for pending, approved and rejected. It builds the per-set change handlers,
     * remembers the tab-select and toggle callbacks, and passes everything in a fixed order to
     * ShiftLists.shiftTabs.
     */
    private fun invokeShiftTabs(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val intValue = (p2 as Number).toInt()
        val tabIndex = selection as MutableIntState
        val viewModel = subject as ShiftViewModel
        if ((intValue and 0xb) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The tab index comes from the MutableIntState in selection. The UIStates come from
            // environment for pending, items for approved and extra for rejected, in the slot
            // order set by the token-9 constructor.
            val currentTab = tabIndex.intValue
            val pendingStart = viewModel.byShiftPendingStartDate
            val pendingEnd = viewModel.byShiftPendingEndDate.value as LocalDate?
            val pendingState = (environment as MutableState<*>).value as UIState?
            val pendingPage = viewModel.byShiftPendingPage.j()
            val approvedStart = viewModel.byShiftApprovedStartDate
            val approvedEnd = viewModel.byShiftApprovedEndDate.value as LocalDate?
            val approvedState = (items as MutableState<*>).value as UIState?
            val approvedPage = viewModel.byShiftApprovedPage.j()
            val rejectedStart = viewModel.byShiftRejectedStartDate
            val rejectedEnd = viewModel.byShiftRejectedEndDate.value as LocalDate?
            val rejectedState = (extra as MutableState<*>).value as UIState?
            val rejectedPage = viewModel.byShiftRejectedPage.j()
            // ShiftLambda variants 1 to 3 are handed to the pending, approved and rejected lists
            // in that order. Variant 4 is the refresh handler and variant 5 the load-more handler
            // below. Each is built anew on every composition.
            val onPendingChange = ShiftLambda(viewModel, 1)
            val onApprovedChange = ShiftLambda(viewModel, 2)
            val onRejectedChange = ShiftLambda(viewModel, 3)
            val onRefresh = ShiftLambda(viewModel, 4)
            val impl = composer as Composer
            // The tab-select callback is rebuilt whenever the tabIndex object reported by changed
            // differs, or on first composition when the slot still holds Composer.Empty. Otherwise
            // the stored TabLambda is reused, which keeps the lambda instance stable across
            // recompositions.
            impl.startReplaceGroup(817723299)
            val changed = impl.changed(tabIndex)
            var remembered = impl.rememberedValue()
            val empty: Any = androidx.compose.runtime.Composer.Empty
            if (changed || remembered === empty) {
                remembered = TabLambda(tabIndex, 2)
                impl.updateRememberedValue(remembered)
            }
            val onTabSelected = remembered as Function1<*, *>
            impl.endReplaceGroup()
            val onLoadMore = ShiftLambda(viewModel, 5)
            val reports = partner as ReportHandler
            // This group has no changed check, so the TabSelectLambda built from the first onBack
            // and filterVisible is kept for the group's whole lifetime. A new onBack passed later
            // is not picked up here.
            impl.startReplaceGroup(817811710)
            val onBack = trailing as Function0<*>
            val filterVisible = auxiliary as MutableState<*>
            var rememberedToggle = impl.rememberedValue()
            if (rememberedToggle === empty) {
                rememberedToggle = TabSelectLambda(onBack, filterVisible, 26)
                impl.updateRememberedValue(rememberedToggle)
            }
            val onToggle = rememberedToggle as Function1<*, *>
            impl.endReplaceGroup()
            // The argument order is positional and must match shiftTabs: tab, then the pending,
            // approved and rejected sets, then refresh, tab-select, load-more, the ReportHandler
            // in partner, the toggle, the composer and the flags.
            ShiftLists.shiftTabs(
                currentTab, pendingStart, pendingEnd, pendingState, pendingPage, onPendingChange, approvedStart,
                approvedEnd, approvedState, approvedPage, onApprovedChange, rejectedStart, rejectedEnd, rejectedState,
                rejectedPage, onRejectedChange, onRefresh, onTabSelected, onLoadMore, reports, onToggle, impl,
                1224774144
            )
        }
        // The Unit result is returned from invoke for token 9.
        return Unit
    }

    /**
     * Compose entry point. p1 is the Composer and p2 the changed-flags integer, both cast on each
     * branch. The token branch runs, and every branch yields Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // emptyList replaces a null data list in branches 5 and else. A missing list therefore
        // renders as empty rather than failing the List casts.
        val emptyList: List<*> = y_2.a
        val rectangleShape = RectangleShape
        val insets = ColumnScopeInstance
        val modifier = Modifier
        // Tokens 8 and 9 go to the private helpers above. Any token without its own branch,
        // including the 10 set by the payroll constructor, runs the else branch.
        return when (token) {
            0 -> {
                val composer = p1 as Composer
                // The same skip rule as in the helpers. A result of 2 with a skipping composer
                // keeps the previous output.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val fill = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    val state = subject as UIState
                    val viewModel = partner as ScreenViewModel
                    val context = environment as Context
                    val list = items as List<*>
                    val pager = auxiliary as PagerState
                    val index = selection as i0_2
                    val list1 = extra as List<*>
                    val list2 = trailing as List<*>
                    // A top-arranged, start-aligned column policy. It, the composition locals, the
                    // key hash and the full-size modifier are applied to the node emitted below.
                    val columnPolicy = u_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(fill)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    // Node emission pattern used by every layout in this class. The node is
                    // created when the composer is inserting and reused otherwise.
                    // startReusableNode must be paired with the endNode further down, or the slot
                    // table's group structure breaks.
                    impl.startReusableNode()
                    // O decides between m(nodeFactory) and j0(). The J0.ComposeCalls.setNodeProperty calls that follow
                    // set the policy, locals, hash and modifier in that order on either path.
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, locals, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // The composite key hash is written only on insertion or when the stored value
                    // differs, which avoids rewriting an unchanged hash on each recomposition.
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
                    // r5.a_2.k receives the result of ArrayUtils.anyTrue over the single
                    // isRefreshing flag, a RefreshLambda over the view model and context, and the
                    // list content. The content is a remembered lambda keyed 525818250 that builds
                    // ListContentLambda from the three lists, the pager, the selection value, the
                    // state and the view model.
                    r5.a_2.k(
                        null, ArrayUtils.anyTrue(booleanArrayOf(state.isRefreshing)), RefreshLambda(viewModel, context, 1),
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            525818250,
                            ListContentLambda(list, pager, index, list1, list2, state, viewModel, 1),
                            composer
                        ),
                        composer, 3072, 1
                    )
                    // Closes the column node opened above, so the refresh container is its only
                    // child.
                    impl.endNode()
                }
                Unit
            }
            // Token 1 form. Two date fields, an assignment dropdown and a period dropdown sit in
            // an inner column, with an apply button below it. A date picker dialog appears while
            // pickerVisible is true. The two date holders keep their MutableState in a field named
            // a.
            1 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // These four slots are cast before the skip check, so a wrong type fails even on
                // compositions that are then skipped.
                val pickerVisible = trailing as MutableState<*>
                val endDateRef = partner as A_2<*>
                val activeField = extra as MutableState<*>
                val startDateRef = subject as A_2<*>
                if ((intValue and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val fill = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    val assignments = items as List<*>
                    val assignmentIndex = selection as MutableIntState
                    val periodIndex = auxiliary as MutableIntState
                    val context = environment as Context
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    val columnPolicy = u_2.a(top, start, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(fill)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setPolicy)
                    val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(composer, locals, setLocals)
                    val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composer, materialized, setModifier)
                    // The inner column gets the app background, 15 padding on all sides and
                    // v5.ListStateViews.I. The result is passed with the column scope instance to
                    // f.GroupSteps.weightOne before it becomes the inner node's modifier.
                    val background = androidx.compose.foundation.ModifierCalls.background(modifier, AppColors.background, rectangleShape)
                    val outerPadding = 15f
                    val scrolling = f.GroupSteps.weightOne(
                        insets,
                        v5.ListStateViews.I(
                            androidx.compose.foundation.layout.PaddingInDp.padding(background, outerPadding),
                            v5.ListStateViews.F(composer), false, 14
                        )
                    )
                    val innerPolicy = u_2.a(top, start, composer, 0)
                    val innerKeyHash = impl.compoundKeyHash
                    val innerLocals = impl.currentCompositionLocalMap
                    val innerMaterialized = composer.materializeModifier(scrolling)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, innerPolicy, setPolicy)
                    J0.ComposeCalls.setNodeProperty(composer, innerLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerKeyHash, impl, innerKeyHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, innerMaterialized, setModifier)
                    // From field. Its text is the start date formatted with the pattern
                    // dd/MM/yyyy: two-digit day, two-digit month and four-digit year, separated by
                    // slashes. The cast to LocalDate requires the start state to hold a non-null
                    // date.
                    val fromLabel = Ng.ScreenCalls.stringResource(composer, 2131953112)
                    val displaySettings = DateFormats.displaySettings
                    val startValue = (startDateRef.a as MutableState<*>).value
                    val fromText = DateFormats.format(4, "dd/MM/yyyy", startValue as LocalDate)
                    val fromTextStyle = AppTypography.body(composer)
                    val fromLabelStyle = AppTypography.label(composer)
                    val sidePadding = 16f
                    val gap = 10f
                    val fromPadding = androidx.compose.foundation.layout.PaddingInDp.paddingValues(10, sidePadding, gap, 0.0f)
                    val fieldColor = AppColors.surface
                    val fieldHeight = 55f
                    val fromModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.SizeInDp.height(modifier, fieldHeight), 1.0f
                    )
                    val fromIcon = FilterIcons.fromDateIcon
                    // The from-click callback is created once per group lifetime with index 0. The
                    // to-field below uses index 1 over the same activeField and pickerVisible
                    // states.
                    impl.startReplaceGroup(-596899237)
                    var rememberedFrom = impl.rememberedValue()
                    val empty: Any = androidx.compose.runtime.Composer.Empty
                    if (rememberedFrom === empty) {
                        rememberedFrom = FilterLambda(activeField, pickerVisible, 0)
                        impl.updateRememberedValue(rememberedFrom)
                    }
                    val onFromClick = rememberedFrom as Function0<*>
                    impl.endReplaceGroup()
                    p0.j.a(
                        fromModifier, fieldColor, 0L, fromLabel, true, fromText, false, false, false, fromTextStyle,
                        null, fromLabelStyle, null, 0.0f, fromPadding, 0.0f, null, fromIcon, onFromClick, composer,
                        24630, 113270784, 112068
                    )
                    // The to-field text is empty while the end state is null, so no end date shows
                    // until one is chosen.
                    val toLabel = androidx.lifecycle.ComposeNodeHelpers.spacerThenString(modifier, gap, composer, 2131952052, composer)
                    val toText: String
                    if ((endDateRef.a as MutableState<*>).value != null) {
                        val endValue = (endDateRef.a as MutableState<*>).value!!
                        toText = DateFormats.format(4, "dd/MM/yyyy", endValue as LocalDate)
                    } else {
                        toText = ""
                    }
                    val toTextStyle = AppTypography.body(composer)
                    val toLabelStyle = AppTypography.label(composer)
                    val toPadding = androidx.compose.foundation.layout.PaddingInDp.paddingValues(10, sidePadding, gap, 0.0f)
                    val toModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.SizeInDp.height(modifier, fieldHeight), 1.0f
                    )
                    val toIcon = FilterIcons.toDateIcon
                    impl.startReplaceGroup(-596850674)
                    var rememberedTo = impl.rememberedValue()
                    if (rememberedTo === empty) {
                        rememberedTo = FilterLambda(activeField, pickerVisible, 1)
                        impl.updateRememberedValue(rememberedTo)
                    }
                    val onToClick = rememberedTo as Function0<*>
                    impl.endReplaceGroup()
                    p0.j.a(
                        toModifier, fieldColor, 0L, toLabel, true, toText, false, false, false, toTextStyle, null,
                        toLabelStyle, null, 0.0f, toPadding, 0.0f, null, toIcon, onToClick, composer, 24630,
                        113270784, 112068
                    )
                    val assignmentLabel = androidx.lifecycle.ComposeNodeHelpers.spacerThenString(modifier, gap, composer, 2131951733, composer)
                    // The assignment dropdown is selectable only with two or more assignments.
                    // With zero or one, the list is shown with canSelect false.
                    val canSelect = assignments.size > 1
                    // The guard handles an index past the end. With an empty list and index 0, 0 <
                    // 0 is false, so "-" is shown and the list is never indexed.
                    val selectedAssignment = if (assignmentIndex.intValue < assignments.size) {
                        (assignments[assignmentIndex.intValue] as Assignment).assignmentFormatForSelection
                    } else {
                        "-"
                    }
                    val assignmentIterable = assignments as Iterable<*>
                    // The labels keep assignment order, so position i in the dropdown matches
                    // assignments[i]. That position is the index AssignmentSelectLambda works
                    // with.
                    val assignmentLabels = ArrayList<Any?>(r_2.y(assignmentIterable, 10))
                    for (assignment in assignmentIterable as Iterable<Assignment>) {
                        assignmentLabels.add(assignment.assignmentFormatForSelection)
                    }
                    Dropdowns.dropdown(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.SizeInDp.heightInWithDefaults(modifier, fieldHeight, 0.0f, 2), 1.0f
                        ),
                        false, androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 0.92f), 0L, 0L, false, null,
                        canSelect, false, assignmentLabels, assignmentLabel, selectedAssignment,
                        AssignmentSelectLambda(assignments, assignmentIndex, 0), composer, 1073742214, 0, 12666
                    )
                    val periodLabel = androidx.lifecycle.ComposeNodeHelpers.spacerThenString(modifier, gap, composer, 2131951855, composer)
                    // The selected label indexes PeriodOption.entries directly, so periodIndex
                    // must stay within 0 until entries.size, or the lookup throws.
                    val selectedPeriod =
                        Ng.ScreenCalls.stringResource(composer, PeriodOption.entries[periodIndex.intValue].translationResource)
                    val periodOptions: Iterable<PeriodOption> = PeriodOption.entries
                    val periodLabels = ArrayList<Any?>(r_2.y(periodOptions, 10))
                    // The labels are built through context.getString in declaration order of
                    // PeriodOption, matching the index read above and the index PeriodSelectLambda
                    // receives.
                    for (option in periodOptions) {
                        val string = context.getString(option.translationResource)
                        periodLabels.add(string)
                    }
                    Dropdowns.dropdown(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.SizeInDp.height(modifier, fieldHeight), 1.0f
                        ),
                        false, androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 0.92f), 0L, 0L, false, null,
                        false, false, periodLabels, periodLabel, selectedPeriod,
                        PeriodSelectLambda(27, context, periodIndex, false), composer, 1073742214, 0, 12794
                    )
                    // Closes the inner column. The divider and apply button below are children of
                    // the outer column.
                    impl.endNode()
                    // fieldState is the same activeField object, read as State for the picker's
                    // DateField decisions.
                    val fieldState: State<*> = activeField
                    r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    // The apply label is upper-cased at composition. Its remembered
                    // EmptyLambda(19) callback is created once and reused.
                    val applyLabel = Ng.ScreenCalls.stringResource(composer, 2131952008).uppercase()
                    impl.startReplaceGroup(-951317286)
                    var rememberedApply = impl.rememberedValue()
                    if (rememberedApply === empty) {
                        rememberedApply = EmptyLambda(19)
                        impl.updateRememberedValue(rememberedApply)
                    }
                    val onApply = rememberedApply as Function0<*>
                    impl.endReplaceGroup()
                    Buttons.primaryButton(
                        null, applyLabel, onApply,
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.padding(modifier, outerPadding, sidePadding), 1.0f
                        ),
                        false, false, null, null, 0L, 0L, 0L, 0L, null, null, 0L, composer, 3456, 0, 65521
                    )
                    // Closes the outer column. The date picker dialog that follows is emitted
                    // outside both columns.
                    impl.endNode()
                    // The dialog's limits depend on which field is active. For FROM there is no
                    // lower or upper bound. For TO the minimum is the start date and the maximum
                    // is the start date plus 30.
                    if (pickerVisible.value as Boolean) {
                        // For TO the picker opens on the end date, or on the start date when no
                        // end date is set. The trailing !! requires the chosen value to be
                        // non-null, so a null start date with no end date throws here.
                        val initialDate = when (fieldState.value as DateField) {
                            DateField.FROM -> (startDateRef.a as MutableState<*>).value as LocalDate?
                            DateField.TO -> if ((endDateRef.a as MutableState<*>).value != null) {
                                (endDateRef.a as MutableState<*>).value!! as LocalDate
                            } else {
                                (startDateRef.a as MutableState<*>).value as LocalDate?
                            }
                        }!!
                        val minDate = when (fieldState.value as DateField) {
                            DateField.FROM -> null
                            DateField.TO -> (startDateRef.a as MutableState<*>).value as LocalDate?
                        }
                        // The end date may be at most 30 days after the start date
                        val maxDate = when (fieldState.value as DateField) {
                            DateField.FROM -> null
                            DateField.TO -> ((startDateRef.a as MutableState<*>).value as LocalDate).plusDays(30L)
                        }
                        // DateRangeLambda gets both date holders, the field state and the picker
                        // flag, so it can decide which holder to update and close the dialog. The
                        // dismiss callback is remembered once.
                        val onDateSelected =
                            DateRangeLambda(startDateRef, endDateRef, fieldState, pickerVisible, 15, false)
                        impl.startReplaceGroup(-163205246)
                        var rememberedDismiss = impl.rememberedValue()
                        if (rememberedDismiss === empty) {
                            rememberedDismiss = DismissLambda(pickerVisible, 23)
                            impl.updateRememberedValue(rememberedDismiss)
                        }
                        val onDismiss = rememberedDismiss as Function0<*>
                        impl.endReplaceGroup()
                        DatePickers.datePickerDialog(
                            null, initialDate, maxDate, minDate, false, null, 0, 0, onDateSelected, onDismiss,
                            composer, 805311040, 241
                        )
                    }
                }
                Unit
            }
            // Token 2 form. Radio options appear for each enabled rate source, with a custom-rate
            // card for the self-defined source, a save button and a result dialog. Its slots
            // follow the first constructor in the class.
            2 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // The resultVisible cast happens before the skip check. resultState below reads
                // the same selection slot, so SaveRateLambda and the dialog condition share one
                // state object.
                val resultVisible = selection as MutableState<*>
                if ((intValue and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val background = androidx.compose.foundation.ModifierCalls.background(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxSize, AppColors.background, rectangleShape
                    )
                    val settings = subject as RateSettings
                    val selectedSource = partner as MutableState<*>
                    val firstInput = items as MutableState<*>
                    val secondInput = extra as MutableState<*>
                    val context = environment as Context
                    val navigator = trailing as Navigator
                    val resultMessage = auxiliary as MutableState<*>
                    val resultState = selection as MutableState<*>
                    val top = Arrangement.Top
                    val start = Alignment.Start
                    val columnPolicy = u_2.a(top, start, composer, 0)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(background)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setPolicy)
                    val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(composer, locals, setLocals)
                    val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composer, materialized, setModifier)
                    val padding = 15f
                    val baseModifier = Modifier
                    val padded = f.GroupSteps.weightOne(
                        insets,
                        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, padding, padding, padding, 0.0f, 8)
                    )
                    val innerPolicy = u_2.a(top, start, composer, 0)
                    val innerKeyHash = impl.compoundKeyHash
                    val innerLocals = impl.currentCompositionLocalMap
                    val innerMaterialized = composer.materializeModifier(padded)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, innerPolicy, setPolicy)
                    J0.ComposeCalls.setNodeProperty(composer, innerLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != innerKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerKeyHash, impl, innerKeyHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, innerMaterialized, setModifier)
                    TextCalls.text(
                        Ng.ScreenCalls.stringResource(composer, 2131951949), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                        AppTypography.title(composer), composer, 0, 0, 65534
                    )
                    l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(baseModifier, padding))
                    // Each source sits in its own replace group with a distinct key, so turning a
                    // source on or off only changes the contents of that group. The groups after
                    // it keep their slot positions.
                    impl.startReplaceGroup(862217330)
                    val sources = settings.enabledSources()
                    val internalSpotRate = RateSource.INTERNAL_SPOT_RATE
                    val hasInternalSpotRate = sources.contains(internalSpotRate.value)
                    val empty: Any = androidx.compose.runtime.Composer.Empty
                    // The selected value is read as RateSource?, so null means no radio is marked.
                    // A source is shown only if enabledSources contains its value field.
                    if (hasInternalSpotRate) {
                        val selected = selectedSource.value as RateSource?
                        impl.startReplaceGroup(862229691)
                        var remembered = impl.rememberedValue()
                        if (remembered === empty) {
                            remembered = RateSourceLambda(selectedSource, 28)
                            impl.updateRememberedValue(remembered)
                        }
                        val onSelect = remembered as Function1<*, *>
                        impl.endReplaceGroup()
                        // The label is a fixed string, not a resource. The remembered
                        // RateSourceLambda 28 is created once and updates selectedSource.
                        RadioOptions.radioOption("Internal Spot Rate", internalSpotRate, selected, onSelect, composer, 3126)
                        l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(baseModifier, 10f))
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(862234955)
                    val sources1 = settings.enabledSources()
                    val oanda = RateSource.OANDA
                    if (sources1.contains(oanda.value)) {
                        val selected = selectedSource.value as RateSource?
                        impl.startReplaceGroup(862246107)
                        var remembered = impl.rememberedValue()
                        if (remembered === empty) {
                            remembered = RateSourceLambda(selectedSource, 29)
                            impl.updateRememberedValue(remembered)
                        }
                        val onSelect = remembered as Function1<*, *>
                        impl.endReplaceGroup()
                        RadioOptions.radioOption("Oanda", oanda, selected, onSelect, composer, 3126)
                        l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(baseModifier, 10f))
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(862251362)
                    val sources2 = settings.enabledSources()
                    val xe = RateSource.XE
                    if (sources2.contains(xe.value)) {
                        val selected = selectedSource.value as RateSource?
                        impl.startReplaceGroup(862262235)
                        var remembered = impl.rememberedValue()
                        if (remembered === empty) {
                            remembered = SourceSelectLambda(selectedSource, 0)
                            impl.updateRememberedValue(remembered)
                        }
                        val onSelect = remembered as Function1<*, *>
                        impl.endReplaceGroup()
                        RadioOptions.radioOption("XE", xe, selected, onSelect, composer, 3126)
                        l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(baseModifier, 10f))
                    }
                    impl.endReplaceGroup()
                    impl.startReplaceGroup(862271643)
                    // The self-defined source shows a card instead of a radio option. The card
                    // holds CustomRateLambda over selectedSource, settings and both input states.
                    if (settings.enabledSources().contains(RateSource.SELF_DEFINED.value)) {
                        val cardShape = s0.RoundedShapes.rounded(5)
                        Cards.card(
                            androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(baseModifier, 1.0f), cardShape, 0L, 0L, null,
                            0.0f,
                            R0.ComposableLambdaCalls.rememberComposableLambda(
                                -1081816233,
                                CustomRateLambda(selectedSource, settings, firstInput, secondInput, 4),
                                composer
                            ),
                            composer, 1572870, 60
                        )
                    }
                    impl.endReplaceGroup()
                    // Closes the padded inner column. The divider and save button follow in the
                    // outer background column.
                    impl.endNode()
                    r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    // SaveRateLambda receives every state and dependency in this form: selected
                    // source, both inputs, result message, result state, settings, context and
                    // navigator.
                    Buttons.primaryButton(
                        null, Ng.ScreenCalls.stringResource(composer, 2131951910),
                        SaveRateLambda(
                            selectedSource, firstInput, secondInput, resultMessage, resultState, settings, context,
                            navigator
                        ),
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.padding(baseModifier, padding, 20f), 1.0f
                        ),
                        false, false, null, null, 0L, 0L, 0L, 0L, null, null, 0L, composer, 3072, 0, 65521
                    )
                    impl.endNode()
                    // The message dialog text is the String? in auxiliary, and the icon and button
                    // label come from resources. Its remembered CloseLambda 22 acts on the same
                    // resultVisible state.
                    if (resultVisible.value as Boolean) {
                        val message = (auxiliary as MutableState<*>).value as String?
                        val icon = K6.ScreenHelpers.painter(2131231176, composer, 0)
                        val buttonLabel = Ng.ScreenCalls.stringResource(composer, 2131952683)
                        impl.startReplaceGroup(1093789156)
                        var remembered = impl.rememberedValue()
                        if (remembered === empty) {
                            remembered = CloseLambda(resultVisible, 22)
                            impl.updateRememberedValue(remembered)
                        }
                        val onClose = remembered as Function0<*>
                        impl.endReplaceGroup()
                        MessageDialogs.messageDialog(
                            null, null, message, 0, false, icon, buttonLabel, null, null, false, false, false,
                            onClose, null, null, composer, 262144, 3078, 56155
                        )
                    }
                }
                Unit
            }
            // For token 3, loading and the animation go to Pi.CrossfadeCalls.crossfade, and the fields are forwarded
            // unchanged to DetailContentLambda.
            3 -> {
                // Token 3. The ScreenState in subject supplies the loading flag that drives the
                // crossfade.
                val screenState = subject as ScreenState
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Only the loading flag varies the crossfade. All other fields are passed once
                    // into a remembered content lambda keyed 621273167.
                    val loading: Boolean = screenState.uiState.isLoading
                    val animation = f0.Tweens.tweenWithDefaults(300, 0, null, 6)
                    val list = items as List<*>
                    val pager = auxiliary as PagerState
                    val index = selection as i0_2
                    val profile = partner as ProfileActions
                    val onBack = extra as Function0<*>
                    val context = environment as Context
                    val label = trailing as String?
                    Pi.CrossfadeCalls.crossfade(
                        loading, null, animation, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            621273167,
                            DetailContentLambda(screenState, list, pager, index, profile, onBack, context, label, 2),
                            composer
                        ),
                        composer, 24960, 10
                    )
                }
                Unit
            }
            // Token 4. A state layout shows a header from the SummaryState in items, a toolbar for
            // the view model and a record list. A date picker shows while the selection flag is
            // true.
            4 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val viewModel = subject as AttendanceViewModel
                if ((intValue and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // environment holds the screen's UIState. It is read here for the layout and
                    // also handed whole to RecordListLambda as stateHolder.
                    val state = (environment as MutableState<*>).value as UIState?
                    val summary = items as SummaryState
                    val header = R0.ComposableLambdaCalls.rememberComposableLambda(-1587980730, HeaderLambda(summary, 17), composer)
                    val toolbar = R0.ComposableLambdaCalls.rememberComposableLambda(-1023165852, ToolbarLambda(24, viewModel), composer)
                    val stateHolder = environment as MutableState<*>
                    val label = trailing as String?
                    val onBack = partner as Function0<*>
                    val recordsState = auxiliary as MutableState<*>
                    // extra must hold a Map, cast when it is passed to RecordListLambda together
                    // with the label, onBack and the records state.
                    val recordMap = this.extra
                    StateLayouts.stateLayout(
                        state, header, toolbar,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            -1705548684,
                            RecordListLambda(stateHolder, viewModel, recordMap as Map<*, *>, label, onBack, recordsState),
                            composer
                        ),
                        composer, 3512
                    )
                    // The picker opens on the view model's selected date, with no minimum or
                    // maximum. Dismissing and DateChangeLambda both use the same partner
                    // Function0.
                    if ((selection as MutableState<*>).value as Boolean) {
                        val selectedDate = viewModel.selectedDate.value as LocalDate?
                        val onDismiss = partner as Function0<*>
                        DatePickers.datePickerDialog(
                            null, selectedDate, null, null, false, null, 0, 0,
                            DateChangeLambda(28, viewModel, onDismiss), onDismiss, composer, 805306432, 253
                        )
                    }
                }
                Unit
            }
            // Token 5. Two UIStates, from extra and trailing, feed ScheduleContent together with
            // the view model's date range and its navigation and share callbacks.
            5 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                val viewModel = partner as CalendarViewModel
                val secondState: State<*> = trailing as MutableState<*>
                val firstState: State<*> = extra as MutableState<*>
                if ((intValue and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val settings = subject as DisplaySettings
                    // A null data list becomes the shared empty list. For example, a first state
                    // still loading with null data yields list = emptyList, so scheduleContent
                    // always gets non-null lists.
                    val data = (firstState.value as UIState).data as List<*>?
                    val list = if (data == null) emptyList else data
                    val data1 = (secondState.value as UIState).data as List<*>?
                    val list1 = if (data1 == null) emptyList else data1
                    val loading = (firstState.value as UIState).isLoading
                    // loading reflects only the first state, while anyLoading and initialLoad
                    // combine both. With the first idle and the second loading, loading is false
                    // and anyLoading is true.
                    val anyLoading =
                        (secondState.value as UIState).isLoading || (firstState.value as UIState).isLoading
                    val initialLoad =
                        (secondState.value as UIState).isInitialLoad || (firstState.value as UIState).isInitialLoad
                    val startDate = viewModel.startDate.value as LocalDate?
                    val endDate = viewModel.endDate.value as LocalDate?
                    val onPrevious = CalendarLambda(viewModel, 0)
                    val onNext = CalendarLambda(viewModel, 1)
                    val onBack = items as Function0<*>
                    val onSelect = auxiliary as Function0<*>
                    // RangeSelectLambda pairs the view model with the Function0 from auxiliary.
                    // CalendarLambda 0 and 1 are the previous and next handlers.
                    val onRangeSelect = RangeSelectLambda(21, viewModel, onSelect)
                    val context = environment as Context
                    val shareState = selection as MutableState<*>
                    // ShareLambda joins context, view model and the share MutableState from
                    // selection. All arguments follow scheduleContent's positional order.
                    ScheduleScreens.scheduleContent(
                        settings, list, list1, loading, anyLoading, initialLoad, startDate, endDate, onPrevious,
                        onNext, onBack, onRangeSelect, ShareLambda(context, viewModel, shareState, 15), composer,
                        18874952
                    )
                }
                Unit
            }
            // Token 6. A barcode scanner is set up on the CompoundBarcodeView in subject: a
            // capture manager runs in single decode mode, and the view itself runs in continuous
            // mode through ScanResultHandler.
            6 -> {
                val composer = p1 as Composer
                val intValue = (p2 as Number).toInt()
                // On every composition that is not skipped, the MutableState in partner is set to
                // true before the scanner is configured.
                val view: DecoratedBarcodeView = subject as CompoundBarcodeView
                if ((intValue and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    (partner as MutableState<Any?>).value = true
                    val context = environment as Context
                    val scanned = items as MutableState<*>
                    val scanSettings = extra as ScanSettings
                    val onClose = trailing as Function0<*>
                    val navigator = auxiliary as Navigator
                    val dialogVisible = selection as MutableState<*>
                    // The context must be an Activity, because the capture manager is built from
                    // it and reads its intent. Any other Context fails the cast.
                    val activity = context as Activity
                    // The capture manager is built from the activity and the view. Its own view's
                    // decoder is set to single mode, with a callback that joins the captured view
                    // and the manager's callback.
                    val captureManager = m9.h_2(activity, view)
                    captureManager.c(activity.intent, null)
                    val capturedView = captureManager.b
                    val singleView = capturedView.a
                    val captureCallback = captureManager.l
                    val singleCallback = k0_2(14, capturedView, captureCallback, false)
                    singleView.D0 = BarcodeView.DecodeMode.SINGLE
                    singleView.E0 = singleCallback
                    singleView.h()
                    // ScanResultHandler holds the scanned state, ScanSettings, context, close
                    // callback, navigator and dialog flag. It is wrapped for the view's continuous
                    // decoder.
                    val handler = ScanResultHandler(scanned, scanSettings, context, onClose, navigator, dialogVisible)
                    val continuousView = view.a
                    val continuousCallback = k0_2(14, view, handler, false)
                    continuousView.D0 = BarcodeView.DecodeMode.CONTINUOUS
                    continuousView.E0 = continuousCallback
                    continuousView.h()
                    view.a.c()
                    view.a.c()
                }
                Unit
            }
            // Token 7. A centred box with a rounded, clipped surface background holds an
            // attachment button for the Attachment in subject.
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val center = Alignment.Center
                    val background = androidx.compose.foundation.ModifierCalls.background(
                        v5.ListStateViews.clip(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f), s0.RoundedShapes.rounded(5)),
                        AppColors.surface, rectangleShape
                    )
                    val attachment = subject as Attachment
                    val uploads = partner as UploadManager
                    val uploadState = environment as MutableState<*>
                    val sheetState = items as z1_2
                    val attachmentCallbacks = extra as AttachmentCallbacks
                    val form = trailing as PagerState
                    val routes = auxiliary as RouteHandler
                    val viewer = selection as FileViewer
                    val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(background)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, boxPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, locals, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, materialized, v1.ComposeUiNodeSetters.setModifier)
                    // When the attachment reports isEmptyAttachment, the button receives null
                    // instead. The callbacks below still receive the original attachment.
                    val shownAttachment = if (attachment.isEmptyAttachment) null else attachment
                    // The three callbacks cover upload through AttachmentLambda with the sheet
                    // state, open through OpenDocumentLambda with the pager and routes, and remove
                    // through RemoveDocumentLambda with the viewer.
                    Buttons.attachmentButton(
                        androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 15f, 10f), null, false, shownAttachment,
                        false, AttachmentLambda(attachment, uploads, uploadState, sheetState, 1),
                        OpenDocumentLambda(attachment, attachmentCallbacks, form, routes, 0),
                        RemoveDocumentLambda(viewer, attachment, 0), composer, 4102, 22
                    )
                    impl.endNode()
                }
                Unit
            }
            // Tokens 8 and 9 have their bodies in the private helpers above.
            8 -> invokeOverview(p1, p2)
            9 -> invokeShiftTabs(p1, p2)
            else -> {
                // The payroll branch. A space-between column shows an optional empty state, a
                // weighted payroll list and a download button for the checked payrolls of the
                // selected year.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val spacing = Arrangement.SpaceBetween
                    val fill = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    val state = subject as UIState
                    val payrollState = partner as UIState
                    val pager = auxiliary as PagerState
                    val years = items as List<*>
                    val filter = environment as PayrollFilter
                    val selector = extra as PayslipSelector
                    val onToggle = trailing as Function1<*, *>
                    val downloader = selection as PayslipDownloader
                    // SpaceBetween pushes the list and the download button apart within the
                    // full-size column.
                    val columnPolicy = u_2.a(spacing, Alignment.Start, composer, 6)
                    val impl = composer as Composer
                    val keyHash = impl.compoundKeyHash
                    val locals = impl.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(fill)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    val setPolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setPolicy)
                    val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(composer, locals, setLocals)
                    val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, impl, keyHash, setHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composer, materialized, setModifier)
                    // The empty-state box appears only when neither state is loading and the
                    // payroll data is null or empty. Its replace group keeps this optional content
                    // from shifting the nodes after it.
                    impl.startReplaceGroup(1861472436)
                    // Empty-state indicator when nothing is loading and there is no payroll data
                    if (!state.isLoading && !payrollState.isLoading) {
                        val data = payrollState.data as List<*>?
                        if ((if (data == null) emptyList else data).isEmpty()) {
                            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                            val boxKeyHash = impl.compoundKeyHash
                            val boxLocals = impl.currentCompositionLocalMap
                            val boxMaterialized = composer.materializeModifier(fill)
                            impl.startReusableNode()
                            if (impl.inserting) {
                                impl.createNode(nodeFactory)
                            } else {
                                impl.useNode()
                            }
                            J0.ComposeCalls.setNodeProperty(composer, boxPolicy, setPolicy)
                            J0.ComposeCalls.setNodeProperty(composer, boxLocals, setLocals)
                            if (impl.inserting || impl.rememberedValue() != boxKeyHash) {
                                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKeyHash, impl, boxKeyHash, setHash)
                            }
                            J0.ComposeCalls.setNodeProperty(composer, boxMaterialized, setModifier)
                            v5.ListStateViews.emptyListText(0, 3, composer, null, null)
                            impl.endNode()
                        }
                    }
                    impl.endReplaceGroup()
                    // Null payroll data becomes the empty list. loading is true while either state
                    // loads, which keeps the list's loading display on during both fetches.
                    val data = payrollState.data as List<*>?
                    val payrolls = if (data == null) emptyList else data
                    val loading = state.isLoading || payrollState.isLoading
                    PayrollLists.payrollList(
                        f.GroupSteps.weightOne(insets, modifier), payrolls, loading, pager, years, filter, selector, onToggle,
                        composer, 262656
                    )
                    val data1 = payrollState.data as List<*>?
                    val iterable = (if (data1 == null) emptyList else data1) as Iterable<*>
                    // A payroll is kept when ci.q_2.R, given its year label, the years entry at
                    // the pager's j() index and true, returns true, and the payroll is checked.
                    // The years list must have an entry at that index.
                    val checked = ArrayList<Any?>()
                    for (element in iterable) {
                        val payroll = element as Payroll
                        if (ci.q_2.R(payroll.yearLabel, years[pager.j()] as String?, true) && payroll.isChecked) {
                            checked.add(element)
                        }
                    }
                    // The upper-cased template is filled with one argument. If any payroll is
                    // checked, that argument is the checked list joined by f.GroupSteps.A with "("
                    // and ')'. Otherwise it is empty.
                    val template = Ng.ScreenCalls.stringResource(composer, 2131953022).uppercase()
                    val buttonLabel = String.format(
                        template,
                        *Arrays.copyOf(
                            arrayOf<Any?>(
                                if (!checked.isEmpty()) f.GroupSteps.A(checked, StringBuilder("("), ')') else ""
                            ),
                            1
                        )
                    )
                    // Download is enabled only when at least one payroll passed the filter.
                    // DownloadLambda 22 receives exactly that filtered list.
                    val enabled = !checked.isEmpty()
                    val buttonColor = AppColors.surface
                    // The button modifier is passed through I5.LoadingLook.fadedWhileLoading with
                    // payrollState.isLoading. Only the payroll state's loading flag affects it,
                    // not the other state's.
                    val buttonModifier = I5.LoadingLook.fadedWhileLoading(
                        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                            androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 15f, 16f), 1.0f
                        ),
                        payrollState.isLoading, null, composer, 2
                    )
                    Buttons.primaryButton(
                        null, buttonLabel, DownloadLambda(22, downloader, checked), buttonModifier, false, enabled,
                        null, null, 0L, 0L, buttonColor, 0L, null, null, 0L, composer, 0, 48, 63441
                    )
                    impl.endNode()
                }
                Unit
            }
        }
    }

    /**
     * Token 3 constructor. The slots it fills are the ones branch 3 reads: screen state, list,
     * pager, selection value, profile actions, back callback, context and label.
     */
    constructor(
        screenState: ScreenState,
        list: List<*>,
        pager: PagerState,
        index: i0_2,
        profile: ProfileActions,
        onBack: Function0<*>,
        context: Context,
        label: String?
    ) {
        token = 3
        subject = screenState
        items = list
        auxiliary = pager
        selection = index
        partner = profile
        extra = onBack
        environment = context
        trailing = label
    }

    /**
     * Token 5 constructor. The two MutableStates go to extra and trailing, which branch 5 reads as
     * the first and second UIState sources.
     */
    constructor(
        settings: DisplaySettings,
        viewModel: CalendarViewModel,
        onBack: Function0<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        onSelect: Function0<*>,
        context: Context,
        shareState: MutableState<*>
    ) {
        token = 5
        subject = settings
        partner = viewModel
        items = onBack
        extra = firstState
        trailing = secondState
        auxiliary = onSelect
        environment = context
        selection = shareState
    }

    /**
     * Token 10 constructor, for the payroll else branch. The pager goes to auxiliary, and the
     * branch casts it back to PagerState to pick the year.
     */
    constructor(
        state: UIState,
        payrollState: UIState,
        pager: p0.d_2,
        years: List<*>,
        filter: PayrollFilter,
        selector: PayslipSelector,
        onToggle: Function1<*, *>,
        downloader: PayslipDownloader
    ) {
        token = 10
        subject = state
        partner = payrollState
        auxiliary = pager
        items = years
        environment = filter
        extra = selector
        trailing = onToggle
        selection = downloader
    }

    /**
     * Generic constructor with a caller-chosen token. Arguments fill subject, partner,
     * environment, items, extra, trailing, auxiliary and selection in that order, so callers must
     * order them to match the branch for their token.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        eighth: Any?,
        token: Int
    ) {
        this.token = token
        subject = first
        partner = second
        environment = third
        items = fourth
        extra = fifth
        trailing = sixth
        auxiliary = seventh
        selection = eighth
    }

    /**
     * Constructor with typed list, pager and selection slots and a caller-chosen token. The layout
     * fits branch 0 and the overview helper, which cast items, auxiliary, selection and extra the
     * same way.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        list: List<*>,
        pager: PagerState,
        index: i0_2,
        list1: List<*>,
        last: Any?,
        token: Int
    ) {
        this.token = token
        subject = first
        partner = second
        environment = third
        items = list
        auxiliary = pager
        selection = index
        extra = list1
        trailing = last
    }

    /**
     * Token 1 constructor. Both date holders must wrap a MutableState in field a. The two index
     * states must stay within the assignment list and PeriodOption ranges that branch 1 indexes.
     */
    constructor(
        startDateRef: A_2<*>,
        endDateRef: A_2<*>,
        assignments: List<*>,
        activeField: MutableState<*>,
        pickerVisible: MutableState<*>,
        assignmentIndex: MutableIntState,
        periodIndex: MutableIntState,
        context: Context
    ) {
        token = 1
        subject = startDateRef
        partner = endDateRef
        items = assignments
        extra = activeField
        trailing = pickerVisible
        selection = assignmentIndex
        auxiliary = periodIndex
        environment = context
    }

    /**
     * Token 9 constructor. The three UIState holders go to environment, items and extra in
     * pending, approved and rejected order, matching the reads in invokeShiftTabs.
     */
    constructor(
        viewModel: ShiftViewModel,
        tabIndex: MutableIntState,
        reports: ReportHandler,
        pendingState: MutableState<*>,
        approvedState: MutableState<*>,
        rejectedState: MutableState<*>,
        onBack: Function0<*>,
        filterVisible: MutableState<*>
    ) {
        token = 9
        subject = viewModel
        selection = tabIndex
        partner = reports
        environment = pendingState
        items = approvedState
        extra = rejectedState
        trailing = onBack
        auxiliary = filterVisible
    }
}
