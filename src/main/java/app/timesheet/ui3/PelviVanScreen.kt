/*
 * Composes the timesheet approval screen body. Three UIState holders are each shown through
 * ErrorContent with their own loading, error and content lambdas. A full-size column node then
 * holds either the associate list or the shift list, chosen by isManagerView, followed for pending
 * status by a row of three buttons whose labels and enabled flags depend on pending or approved
 * counts. Boolean MutableState flags then open a message dialog, a rating sheet, a review text
 * dialog and a manager picker. State values are read during composition, so changing any of them
 * recomposes this body, and groups and nodes must be opened and closed in matching pairs.
 */
package app.timesheet.ui3

import android.content.Context
import approval.ApproveAction
import app.feed.RequestsScreens
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import app.wallet.ui2.WalletCalls as InfoDialog
import java.util.Locale
import managerpicker.ManagerSelectAction
import outline.Outlines
import placeholders.LoadingPlaceholder
import sheetactions.ContextStateAction
import app.ui.handlers.ActionHandler
import shifttimesheet.ShiftTimesheet
import app.util2.CommonHelpers.Companion.readBooleanState
import types.TimesheetStatus
import app.ui.theme.AppColors as Palette
import timesheetreview.ErrorPlaceholder
import app.timesheet.ui2.PelviVanViewModel
import app.timesheet.ui2.RateTimesheetAction
import app.attachment.SessionStore
import app.navigation3.NavAction
import app.ui3.ComposeHelpersCalls
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

/**
 * Holds every value and callback the body reads. The same selectedTimesheetFlow, titleState,
 * approveState, actionState and expandedState objects are passed into several handlers below, so a
 * write by one handler is seen by the others and by the next recomposition.
 */
@Suppress("UNCHECKED_CAST")
class PelviVanScreen2(
    val onRefresh: () -> Unit,
    val onReject: () -> Unit,
    val onFilterClick: () -> Unit,
    val onSubmit: () -> Unit,
    val uiState: androidx.compose.runtime.MutableState<*>,
    val hostState: forms.FormNavigator,
    val screenStyle: () -> Unit,
    val viewModel: PelviVanViewModel,
    val titleState: MutableState<String?>,
    val timesheetCallbacks: () -> Unit,
    val timesheetActions: () -> Unit,
    val isManagerView: Boolean,
    val associateTimesheet: TimesheetByAssociate?,
    val onExpandToggle: () -> Unit,
    val selectionHandler: (Int, Boolean) -> Unit,
    val pages: List<Int>,
    val pagerState: PagerState,
    val shiftTimesheet: TimesheetByShift?,
    val shiftOptions: ActionHandler,
    val approveState: MutableState<String>,
    val expandedState: MutableState<Boolean>,
    val secondaryUiState: androidx.compose.runtime.MutableState<*>,
    val launcher: NavAction,
    val tertiaryUiState: androidx.compose.runtime.MutableState<*>,
    val context: Context,
    val actionState: MutableState<String>,
    val scope: SessionStore,
    val associatesMap: Map<*, *>,
    val status: String,
    val selectedTimesheetFlow: androidx.compose.runtime.MutableState<*>,
    val rowClickLauncher: NavAction,
    val rowLongClickLauncher: NavAction,
    val pendingCount: Int,
    val approvedCount: Int,
    val showMessage: androidx.compose.runtime.MutableState<*>,
    val showRating: androidx.compose.runtime.MutableState<*>,
    val showReview: androidx.compose.runtime.MutableState<*>,
    val showManagers: androidx.compose.runtime.MutableState<*>,
    val managersUiState: androidx.compose.runtime.MutableState<*>,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        // When the changed flags masked with 0xb equal 2 and the composer is skipping, nothing is
        // recomposed and the group is skipped to its end. Any other flags run the whole body.
        if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            // The unchecked cast requires uiState to hold a UIState at this point.
            val primaryValue = uiState.value as UIState<*>
            val primaryLoading = R0.ComposableLambdaCalls.rememberComposableLambda(774561574, LoadingPlaceholder(hostState, screenStyle, 23), composer)
            val primaryError = R0.ComposableLambdaCalls.rememberComposableLambda(
                -925223608,
                ErrorPlaceholder(hostState, onRefresh, viewModel, titleState, 2),
                composer,
            )
            // The three sections are composed one after another on every pass, each pairing one
            // UIState with its own loading, error and content lambdas. All three content lambdas
            // share hostState, viewModel, pages and pagerState.
            ComposeHelpersCalls.ErrorContent(
                primaryValue,
                primaryLoading,
                primaryError,
                R0.ComposableLambdaCalls.rememberComposableLambda(
                    2113558840,
                    ApproveAssociateTimesheetsAction(
                        hostState, onRefresh, timesheetCallbacks, timesheetActions, isManagerView, viewModel,
                        associateTimesheet, onExpandToggle, selectionHandler, pages, pagerState, shiftTimesheet,
                        shiftOptions, titleState, approveState, expandedState,
                    ),
                    composer,
                ),
                composer,
                3512,
            )

            // The second section differs from the first in its state holder and placeholder
            // indices 24 and 3. Its content lambda also takes launcher but not onRefresh,
            // titleState or approveState.
            val secondaryValue = secondaryUiState.value as UIState<*>
            val secondaryLoading = R0.ComposableLambdaCalls.rememberComposableLambda(-1695621027, LoadingPlaceholder(hostState, screenStyle, 24), composer)
            val secondaryError = R0.ComposableLambdaCalls.rememberComposableLambda(
                1193358847,
                ErrorPlaceholder(hostState, onRefresh, viewModel, titleState, 3),
                composer,
            )
            ComposeHelpersCalls.ErrorContent(
                secondaryValue,
                secondaryLoading,
                secondaryError,
                R0.ComposableLambdaCalls.rememberComposableLambda(
                    705622991,
                    ClearCheckedTimesheetsAction(
                        hostState, isManagerView, viewModel, associateTimesheet, onExpandToggle, selectionHandler,
                        pages, pagerState, shiftTimesheet, shiftOptions, launcher, timesheetCallbacks,
                        timesheetActions, expandedState,
                    ),
                    composer,
                ),
                composer,
                3512,
            )

            // The third content lambda additionally receives context and actionState. It is the
            // only one of the three built without expandedState or the expand and selection
            // callbacks.
            val tertiaryValue = tertiaryUiState.value as UIState<*>
            val tertiaryLoading = R0.ComposableLambdaCalls.rememberComposableLambda(699429790, LoadingPlaceholder(hostState, screenStyle, 25), composer)
            val tertiaryError = R0.ComposableLambdaCalls.rememberComposableLambda(
                -706557632,
                ErrorPlaceholder(hostState, onRefresh, viewModel, titleState, 4),
                composer,
            )
            ComposeHelpersCalls.ErrorContent(
                tertiaryValue,
                tertiaryLoading,
                tertiaryError,
                R0.ComposableLambdaCalls.rememberComposableLambda(
                    -771993798,
                    UpdateTimesheetRatingAction(
                        hostState, isManagerView, viewModel, associateTimesheet, shiftTimesheet, context,
                        timesheetCallbacks, pages, pagerState, actionState,
                    ),
                    composer,
                ),
                composer,
                3512,
            )

            // Emits the full-size column layout node that holds the lists and the action row
            val verticalArrangement = Arrangement.SpaceBetween
            val fillModifier: Modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
            // SpaceBetween puts the first child at the top and the last at the bottom and splits
            // leftover height evenly between neighbours. For example, a list, the divider and the
            // button row leave two equal gaps.
            val columnPolicy = MeasurePolicies.columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 6)
            val composerImpl = composer as androidx.compose.runtime.Composer
            // The key hash, composition locals and materialized modifier are read from the
            // composer before the node starts and are written into the node just after it.
            val columnHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(fillModifier)
            val nodeFactory = v1.ComposeUiNodeSetters.newNode
            composerImpl.startReusableNode()
            // On first composition the node is created from nodeFactory. On later passes the
            // existing node is reused, and the property writes below update it.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
            J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
            val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
            J0.ComposeCalls.setNodeProperty(composer, columnLocals, setLocals)
            val setHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            // The key hash is written on insertion, or when the remembered hash no longer matches,
            // so an unchanged node keeps its stored hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnHash, composerImpl, columnHash, setHash)
            }
            val setModifier = v1.ComposeUiNodeSetters.setModifier
            J0.ComposeCalls.setNodeProperty(composer, columnModifier, setModifier)
            composerImpl.startReplaceGroup(905999012)
            // Composer.Empty marks a slot that has never been remembered. The cached checks below
            // use it to build their handler once and store it.
            val empty: Any = androidx.compose.runtime.Composer.Empty
            val modifier = Modifier
            val showAssociate = isManagerView
            val associate = associateTimesheet
            val columnScope = MeasurePolicies.columnScope()
            // At most one list is emitted. The associate list needs isManagerView and a non-null
            // associateTimesheet; the shift list needs the opposite flag and a non-null
            // shiftTimesheet. A null for the matching value leaves the column with no list.
            if (showAssociate && associate != null) {
                val expanded = readBooleanState(expandedState)
                val sortState = viewModel.onAssociateUpdated
                val listModifier = Outlines.scoped(columnScope, modifier)
                composerImpl.startReplaceGroup(906034454)
                var cached = composerImpl.rememberedValue()
                if (cached === empty) {
                    // Built only on the first composition at this spot and reused afterwards, so
                    // it keeps the onReject and selectedTimesheetFlow it was first created with.
                    cached = ValueUpdateHandler(onReject, selectedTimesheetFlow as MutableState<Any>, 0)
                    composerImpl.updateRememberedValue(cached)
                }
                val onTimesheetClick = cached as Function1<*, *>
                composerImpl.endReplaceGroup()
                // The row handlers are rebuilt on every pass. The trailing 0 here and 1 in the
                // shift branch are the only difference between the two branches' handlers.
                val rowClick = TimesheetSelectHandler(viewModel, rowClickLauncher, 0)
                val rowLongClick = TimesheetActionHandler(viewModel, rowLongClickLauncher, 0)
                // Besides associatesMap, the associate list also gets pages and the same
                // pagerState object that is handed to the three content lambdas above.
                RequestsScreens.RequestsContent(
                    listModifier, scope, pagerState, pages, associate, associatesMap, status, expanded,
                    onExpandToggle, selectionHandler, onTimesheetClick, sortState, rowClick, rowLongClick, composer,
                    807698496,
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(906043260)
            val shift = shiftTimesheet
            if (!showAssociate && shift != null) {
                val expanded = readBooleanState(expandedState)
                // The shift branch reads onShiftUpdated instead of onAssociateUpdated and takes no
                // pager state, pages, scope or associatesMap.
                val sortState = viewModel.onShiftUpdated
                val listModifier = Outlines.scoped(columnScope, modifier)
                composerImpl.startReplaceGroup(906071510)
                var cached = composerImpl.rememberedValue()
                if (cached === empty) {
                    // This is a separate remembered slot from the associate branch because it
                    // lives in its own group. Switching from one branch to the other builds a
                    // fresh handler.
                    cached = ValueUpdateHandler(onReject, selectedTimesheetFlow as MutableState<Any>, 0)
                    composerImpl.updateRememberedValue(cached)
                }
                val onTimesheetClick = cached as Function1<*, *>
                composerImpl.endReplaceGroup()
                ShiftTimesheet.ShiftContent(
                    listModifier, shift, status, expanded, onExpandToggle, shiftOptions, onTimesheetClick, sortState,
                    TimesheetSelectHandler(viewModel, rowClickLauncher, 1),
                    TimesheetActionHandler(viewModel, rowLongClickLauncher, 1),
                    composer, 1597504,
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(906084961)
            // The buttons appear only for a status equal to TimesheetStatus.PENDING.value,
            // ignoring letter case. Any other status leaves just the list and the dialogs.
            if (status.equals(TimesheetStatus.PENDING.value, ignoreCase = true)) {
                r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                // Emits the row with the three action buttons
                val rowArrangement = Arrangement.Center
                val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 15f, 16f),
                    1.0f,
                )
                val rowPolicy = MeasurePolicies.rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 6)
                val rowHash = composerImpl.compoundKeyHash
                val rowLocals = composerImpl.currentCompositionLocalMap
                val rowComposedModifier = composer.materializeModifier(rowModifier)
                // The row node reuses the column's nodeFactory and setters and goes through the
                // same create-or-reuse and hash-check steps. It is closed by endNode after the
                // third button.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                J0.ComposeCalls.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
                J0.ComposeCalls.setNodeProperty(composer, rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, composerImpl, rowHash, setHash)
                }
                J0.ComposeCalls.setNodeProperty(composer, rowComposedModifier, setModifier)

                val firstLabel: String
                // In manager view the label count comes from pendingCount, otherwise from
                // approvedCount. A count of 3 becomes the wrapped "(", 3, ')' argument, while 0
                // gives an empty string, so no count is shown. Uppercasing with Locale.ROOT keeps
                // the result independent of the device language.
                if (showAssociate) {
                    // Each branch opens a replace group with its own key, so manager and
                    // non-manager labels keep separate slot state.
                    composerImpl.startReplaceGroup(-1047859171)
                    val template = Ng.ScreenCalls.stringResource(composer, 2131952906).uppercase(Locale.ROOT)
                    firstLabel = Outlines.formatAndEndGroup(
                        arrayOf<Any>(if (pendingCount > 0) Outlines.wrap("(", pendingCount, ')') else ""),
                        1, template, composerImpl, false,
                    )
                } else {
                    composerImpl.startReplaceGroup(-1047407067)
                    val template = Ng.ScreenCalls.stringResource(composer, 2131952906).uppercase(Locale.ROOT)
                    firstLabel = Outlines.formatAndEndGroup(
                        arrayOf<Any>(if (approvedCount > 0) Outlines.wrap("(", approvedCount, ')') else ""),
                        1, template, composerImpl, false,
                    )
                }
                val accent = Palette.accent
                val onAccent = Palette.onAccent
                // Each button is enabled only when the count used for its label is above zero. For
                // example, manager view with pendingCount 0 disables it even if approvedCount is
                // positive.
                val firstEnabled = if (showAssociate) pendingCount > 0 else approvedCount > 0
                val rowScope = MeasurePolicies.rowScope()
                val firstModifier = rowScope.a(modifier, 1.0f, true)
                val accentColor = d1.asColor(accent)
                // The first button runs onFilterClick and is the only one given the accent colour
                // and the onAccent value; the other two pass zeros and nulls in those places.
                p2.TextButtons.textButton(
                    null, firstLabel, onFilterClick, firstModifier, false, firstEnabled, accentColor, null, 0L, 0L,
                    onAccent.value.toLong(), 0L, null, null, 0L, composer, 1573248, 48, 63377,
                )
                // The same 10f spacer separates each pair of buttons.
                val spacing = 10f
                l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifier, spacing))

                val secondLabel: String
                if (showAssociate) {
                    composerImpl.startReplaceGroup(-1046302692)
                    val template = Ng.ScreenCalls.stringResource(composer, 2131951716).uppercase(Locale.ROOT)
                    secondLabel = Outlines.formatAndEndGroup(
                        arrayOf<Any>(if (pendingCount > 0) Outlines.wrap("(", pendingCount, ')') else ""),
                        1, template, composerImpl, false,
                    )
                } else {
                    composerImpl.startReplaceGroup(-1045849596)
                    val template = Ng.ScreenCalls.stringResource(composer, 2131951716).uppercase(Locale.ROOT)
                    secondLabel = Outlines.formatAndEndGroup(
                        arrayOf<Any>(if (approvedCount > 0) Outlines.wrap("(", approvedCount, ')') else ""),
                        1, template, composerImpl, false,
                    )
                }
                val secondEnabled = if (showAssociate) pendingCount > 0 else approvedCount > 0
                val secondModifier = rowScope.a(modifier, 1.0f, true)
                // The second button's action gets the associate, the shift and the view flag,
                // together with approveState and actionState, which handlers above also receive.
                p2.TextButtons.textButton(
                    null, secondLabel,
                    ApproveAction(context, viewModel, showAssociate, associate, shift, approveState, actionState),
                    secondModifier, false, secondEnabled, null, null, 0L, 0L, 0L, 0L, null, null, 0L, composer, 0, 0,
                    65489,
                )
                // This group covers the second spacer and the third button, and it ends just
                // before the row node is closed.
                composerImpl.startReplaceGroup(1905974046)
                l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifier, spacing))

                val thirdLabel: String
                if (showAssociate) {
                    composerImpl.startReplaceGroup(-1044188585)
                    val template = Ng.ScreenCalls.stringResource(composer, 2131952882).uppercase(Locale.ROOT)
                    thirdLabel = Outlines.formatAndEndGroup(
                        arrayOf<Any>(if (pendingCount > 0) Outlines.wrap("(", pendingCount, ')') else ""),
                        1, template, composerImpl, false,
                    )
                } else {
                    composerImpl.startReplaceGroup(-1043698785)
                    val template = Ng.ScreenCalls.stringResource(composer, 2131952882).uppercase(Locale.ROOT)
                    thirdLabel = Outlines.formatAndEndGroup(
                        arrayOf<Any>(if (approvedCount > 0) Outlines.wrap("(", approvedCount, ')') else ""),
                        1, template, composerImpl, false,
                    )
                }
                val thirdEnabled = if (showAssociate) pendingCount > 0 else approvedCount > 0
                val thirdModifier = rowScope.a(modifier, 1.0f, true)
                // The third button's action receives actionState, context and onSubmit; onSubmit
                // is also passed twice to the manager picker below.
                p2.TextButtons.textButton(
                    null, thirdLabel, ContextStateAction(4, actionState, context, onSubmit), thirdModifier, false,
                    thirdEnabled, null, null, 0L, 0L, 0L, 0L, null, null, 0L, composer, 24576, 0, 65473,
                )
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
            }
            Outlines.closeGroups(composerImpl, false, true, 1417314510)
            // The message dialog reads titleState as a non-null String, so titleState must hold
            // text whenever showMessage is true. onRefresh is passed as one of the dialog's
            // callbacks.
            if (showMessage.value as Boolean) {
                InfoDialog.AlertDialog(
                    null, null, titleState.value as String, 0, false, K6.ScreenHelpers.painter(2131231176, composer, 0),
                    Ng.ScreenCalls.stringResource(composer, 2131952683), null, null, false, false, false, onRefresh, null, null,
                    composer, 262144, 3078, 56155,
                )
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1417327359)
            // The rating sheet requires both showRating and a selected Timesheet. The selected
            // value is read again to get its timesheetRating.
            if (showRating.value as Boolean && selectedTimesheetFlow.value as Timesheet? != null) {
                val timesheet = selectedTimesheetFlow.value as Timesheet?
                val rating = timesheet!!.timesheetRating
                composerImpl.startReplaceGroup(1417336294)
                var cached = composerImpl.rememberedValue()
                if (cached === empty) {
                    // Remembered once like the list handlers, but bound to onRefresh and
                    // titleState with a trailing argument of 1.
                    cached = ValueUpdateHandler(onRefresh, titleState as MutableState<Any>, 1)
                    composerImpl.updateRememberedValue(cached)
                }
                val onRated = cached as Function1<*, *>
                composerImpl.endReplaceGroup()
                // RateTimesheetAction shares selectedTimesheetFlow with the list click handlers,
                // so both work on the same selection state.
                val rateAction = RateTimesheetAction(viewModel, onReject, selectedTimesheetFlow, 1)
                TimesheetRatingSheet.Show(rating, onReject, onRated, rateAction, onReject, composer, 200128)
            }
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(1417370573)
            // The review dialog submits through RejectTimesheetAction, which receives titleState,
            // approveState and actionState like the buttons do. onFilterClick goes both into that
            // action and directly to the dialog.
            if (showReview.value as Boolean) {
                val title = Ng.ScreenCalls.stringResource(composer, 2131952848)
                val submit = Ng.ScreenCalls.stringResource(composer, 2131952069)
                q0.TextDialogCalls.textDialog(
                    title, null, true, false, 0, submit, null, null, null,
                    RejectTimesheetAction(
                        context, onRefresh, viewModel, isManagerView, associateTimesheet, shiftTimesheet,
                        onFilterClick, titleState, approveState, actionState,
                    ),
                    onFilterClick, composer, 384, 48, 954,
                )
            }
            composerImpl.endReplaceGroup()
            if (showManagers.value as Boolean) {
                // Missing manager data becomes an empty list, so the picker still opens with no
                // names. Every element must be a Manager, and a null element fails the cast.
                val data = (managersUiState.value as UIState<*>).data as List<*>?
                val list = data ?: emptyList<Any>()
                val title = Ng.ScreenCalls.stringResource(composer, 2131952851)
                val placeholder = Ng.ScreenCalls.stringResource(composer, 2131952508)
                // Names are built in list order, and ManagerSelectAction receives that same list,
                // so the name at each position belongs to the Manager at that position.
                val managerNames = list.map { (it as Manager).name }
                val empty = Ng.ScreenCalls.stringResource(composer, 2131952067)
                val noResults = Ng.ScreenCalls.stringResource(composer, 2131952881)
                val close = Ng.ScreenCalls.stringResource(composer, 2131951812)
                pl.droidsonroids.gif.ReasonPickDialog.show(
                    title, placeholder, managerNames, false, null, empty, noResults, close,
                    ManagerSelectAction(list, isManagerView, associateTimesheet, shiftTimesheet, viewModel, onSubmit),
                    onSubmit, composer, 512, 48, 568,
                )
            }
        }
    }
}
