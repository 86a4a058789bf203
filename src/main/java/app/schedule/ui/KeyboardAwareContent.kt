/*
 * Builds the main editing body inside a caller-provided ColumnScope: an inner Column holding two
 * AnimatedVisibility sections, then a divider and an action bar below it. isActionable picks the
 * section: true shows the tab-and-pager section, false shows the single timesheet form section.
 * The action bar depends on isActionable, the view model's status and canSubmit. Clicks go to
 * onSubmit or to LoadActionHandler instances built from the view model, context, onEdit and
 * pendingState. Every group and node opened here must be closed in the same branch, because the
 * Compose slot table relies on that balance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.schedule.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityCalls.inColumn as AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import R0.ComposableLambdaCalls.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.buttons.ActionButtons
import app.compose.helpers.ComposeHelpers
import app.roster.ui2.DelegatingAction
import app.staff.ui.StaffTimesheetEditViewModel
import app.types.RequestStatus2
import app.ui.theme.AppColors as ThemeColors
import app.ui5.StaffUi
import app.util2.CommonHelpers
import java.util.Locale

// Content of the keyboard-aware column: pager or form section, divider and the bottom action bar.
class KeyboardAwareContent(
    val isActionable: Boolean,
    val submission: StaffTimesheetEditViewModel,
    val pages: List<*>,
    val pagerState: PagerState,
    val pager: MutableIntState,
    val owner: SessionStore,
    val canSubmit: Boolean,
    val actions: DeferredAction,
    val onBack: () -> Unit,
    val onRetry: () -> Unit,
    val currentState: MutableState<*>,
    val draftState: MutableState<*>,
    val selectedPage: MutableState<*>,
    val fallbackState: MutableState<*>,
    val listState: MutableState<*>,
    val onSubmit: () -> Unit,
    val context: Context,
    val onEdit: () -> Unit,
    val pendingState: MutableState<*>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        n: Int,
    ) {
        // When the caller supplied no change information for columnScope, the composer is asked
        // whether it changed and the answer is folded into dirty.
        val dirty = if ((n and 0xe) == 0) n or (if (composer.changed(columnScope)) 4 else 2) else n
        // The body is skipped, leaving the previous output in place, only when the flags report no
        // change and the composer allows skipping; this check looks at the flags alone, not at
        // this object's properties.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier
        // The inner column's modifier is derived from the incoming ColumnScope through
        // ComposeHelpers.scopedModifier.
        val sectionModifier = ComposeHelpers.scopedModifier(columnScope, modifier)
        val arrangementTop = Arrangement.Top
        val alignmentStart = Alignment.Start
        // Column node holding the two animated sections
        val columnPolicy = columnMeasurePolicy(arrangementTop, alignmentStart, composer, 0)
        // Layout node setup: capture the key hash, the composition locals and the materialized
        // modifier, then create the node on first insertion or reuse it.
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = composer.materializeModifier(sectionModifier)
        val constructor = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // These setters and the node constructor are reused for the row and bar nodes further
        // down.
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localMap, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is applied only when inserting or when it differs from the remembered
        // value.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash)
            composer.apply(keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materialized, setModifier)
        // The pager section receives currentState, draftState and selectedPage in its pageState,
        // currentState and draftState parameters, so the names shift by position, while
        // fallbackState and listState keep their names.
        val pagerContent = rememberComposableLambda(
            1109386578,
            AnimatedVisibilityContent(
                pages,
                pagerState,
                pager,
                owner,
                isActionable,
                submission,
                canSubmit,
                actions,
                onBack,
                onRetry,
                currentState,
                draftState,
                selectedPage,
                fallbackState,
                listState,
            ),
            composer,
        )
        val columnScopeInstance = ColumnScopeInstance
        // The two sections take opposite visibility flags, so isActionable decides which one is
        // targeted as visible; for example isActionable=false targets the form section only.
        AnimatedVisibility(columnScopeInstance, isActionable, null, null, null, null, pagerContent, composer, 1572870, 30)
        // The form section is built from AnimatedStatusContent with isActionable as its hasSession
        // flag and canSubmit as isEditable; its pageState, currentState and draftState slots
        // receive currentState, draftState and fallbackState.
        AnimatedVisibility(
            columnScopeInstance,
            !isActionable,
            null,
            null,
            null,
            null,
            rememberComposableLambda(
                1513119689,
                AnimatedStatusContent(
                    owner,
                    isActionable,
                    canSubmit,
                    submission,
                    actions,
                    onBack,
                    onRetry,
                    currentState,
                    draftState,
                    fallbackState,
                ),
                composer,
            ),
            composer,
            1572870,
            30,
        )
        // Closing the inner column here makes the divider and the action bar siblings of that
        // column in the caller's layout rather than its children.
        composer.endNode()
        StaffUi.Divider(null, 0.0f, 0L, composer, 0, 7)
        val shape = RectangleShape
        // The row bar appears only when isActionable is true and the status is neither APPROVED
        // nor PROCESSED, compared ignoring case; for example status "processed" with
        // isActionable=true falls through to the empty branch at the end.
        if (isActionable && !submission.status.equals(RequestStatus2.APPROVED.value, true) &&
            !submission.status.equals(RequestStatus2.PROCESSED.value, true)
        ) {
            composer.startReplaceableGroup(-691033231)
            val arrangementCenter = Arrangement.Center
            // Full-width bar with the theme's bar background; its children are centered
            // horizontally.
            val barModifier = Modifier.background(ThemeColors.barBackground, shape)
                .padding(horizontal = 15.dp, vertical = 16.dp)
                .fillMaxWidth(1.0f)
            // Row node with the submit and edit buttons
            val rowPolicy = rowMeasurePolicy(arrangementCenter, Alignment.Top, composer, 6)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(barModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
            composer.startReplaceableGroup(-1852076386)
            val isSubmitted = submission.status.equals(RequestStatus2.SUBMITTED.value, true)
            val rowScope = RowScopeInstance
            if (isSubmitted) {
                // Labels are upper-cased with Locale.ROOT so the result does not depend on the
                // device locale.
                val submitLabel = CommonHelpers.getStringResource(composer, 2131951984).uppercase(Locale.ROOT)
                val accentColor = ThemeColors.accent
                // Both buttons take weight 1 with fill, so when both are present they split the
                // row width equally, the second one after a 20 dp start gap.
                val submitModifier = with(rowScope) { Modifier.weight(1.0f, true) }
                composer.startReplaceableGroup(-1852064459)
                val onSubmit = this.onSubmit
                val onSubmitChanged = composer.changed(onSubmit)
                var onSubmitAction = composer.rememberedValue()
                // The DelegatingAction wrapping onSubmit is rebuilt only when onSubmit changes or
                // the slot is empty.
                if (onSubmitChanged || onSubmitAction == Composer.Empty) {
                    onSubmitAction = DelegatingAction(19, onSubmit)
                    composer.updateRememberedValue(onSubmitAction)
                }
                val onSubmitClick = onSubmitAction as Function0<Unit>
                composer.endReplaceableGroup()
                ActionButtons.ActionButton(
                    null,
                    submitLabel,
                    onSubmitClick,
                    submitModifier,
                    false,
                    false,
                    null,
                    null,
                    0L,
                    0L,
                    accentColor,
                    0L,
                    null,
                    null,
                    0L,
                    composer,
                    24576,
                    48,
                    63457,
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1852054626)
            if (canSubmit) {
                val editLabel = CommonHelpers.getStringResource(composer, 2131953137).uppercase(Locale.ROOT)
                // Unlike the submit callback, this LoadActionHandler is not remembered, so a new
                // instance is passed on each recomposition; it is constructed with 0, while the
                // non-actionable bar constructs one with 1.
                ActionButtons.ActionButton(
                    null,
                    editLabel,
                    LoadActionHandler(submission, context, onEdit, pendingState, 0),
                    with(rowScope) { Modifier.padding(start = 20.dp).weight(1.0f, true) },
                    false,
                    false,
                    null,
                    null,
                    0L,
                    0L,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    composer,
                    0,
                    0,
                    65521,
                )
            }
            // Compose requires every group and node to be closed; in this branch the edit-button
            // group, the row node and the branch group have no other end call before this helper.
            ComposeHelpers.endGroups(composer, false, true, false)
        } else if (!isActionable) {
            composer.startReplaceableGroup(-688755971)
            // When not actionable, the bar is a full-width column with the same background and no
            // outer padding; the padding sits on the button instead.
            val barModifier = Modifier.background(ThemeColors.barBackground, shape).fillMaxWidth(1.0f)
            // Column node with the single action button
            val barPolicy = columnMeasurePolicy(arrangementTop, alignmentStart, composer, 0)
            val barKeyHash = composer.compoundKeyHash
            val barLocalMap = composer.currentCompositionLocalMap
            val barMaterialized = composer.materializeModifier(barModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(barPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(barLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != barKeyHash) {
                composer.updateRememberedValue(barKeyHash)
                composer.apply(barKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(barMaterialized, setModifier)
            val actionLabel = CommonHelpers.getStringResource(composer, 2131951910).uppercase(Locale.ROOT)
            ActionButtons.ActionButton(
                null,
                actionLabel,
                LoadActionHandler(submission, context, onEdit, pendingState, 1),
                Modifier.padding(horizontal = 20.dp, vertical = 16.dp).fillMaxWidth(1.0f),
                false,
                false,
                null,
                null,
                0L,
                0L,
                0L,
                0L,
                null,
                null,
                0L,
                composer,
                3072,
                0,
                65521,
            )
            // Closes the bar column node and then the branch group, in reverse order of opening.
            composer.endNode()
            composer.endReplaceableGroup()
        } else {
            // Actionable but APPROVED or PROCESSED: an empty group under its own key is emitted,
            // so no bar appears.
            composer.startReplaceableGroup(-687447492)
            composer.endReplaceableGroup()
        }
    }
}
