/*
 * Draws a claim's detail screen as a Compose function object. An outer column holds a weighted
 * column with tabs and a horizontal pager, then a divider, then a footer chosen from status. Tabs
 * and pager share pagerState, and each page is drawn by ClaimPagerContent, which gets the claim
 * and the three UI state holders passed in here. The footer shows a text for a rejected status,
 * cancel and submit buttons for a pending status when a claim is present, and nothing otherwise.
 * Every node opened with startReusableNode is closed by a matching endNode, innermost first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package claim.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.attachment2.AttachmentViewModel
import app.navigation3.NavAction
import app.roster.ui2.DelegatingAction
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.types.RequestFilter
import app.ui.callbacks.DispatchAction
import app.ui.callbacks.IntStateSetter
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.support2.SupportUtils
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.UIState
import java.util.Locale
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.foundation.pager.PagerState
import app.compose.helpers.HorizontalPagers
import tabs.AttachmentList
import z0.TextCalls
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.text.style.TextAlign

/**
 * The fields are read on each composition; onEdit, onRetry, resources, isEditable and the three
 * state holders are not used here directly but are forwarded unchanged to ClaimPagerContent.
 */
public class ClaimDetailScreen(
    @JvmField public val status: String,
    @JvmField public val claim: Claim?,
    @JvmField public val items: List<*>,
    @JvmField public val pagerState: PagerState,
    @JvmField public val scrollState: MutableIntState,
    @JvmField public val isEditable: Boolean,
    @JvmField public val onEdit: AttachmentViewModel,
    @JvmField public val onRetry: NavAction,
    @JvmField public val resources: JaldeLioViewModel,
    @JvmField public val claimState: MutableState<UIState<*>>,
    @JvmField public val attachmentState: MutableState<UIState<*>>,
    @JvmField public val listState: MutableState<UIState<*>>,
    @JvmField public val onCancel: () -> Unit,
    @JvmField public val onSubmit: NavAction
) : (Composer, Int) -> Unit {
    /**
     * A worked example of the skip test: changed = 2 masks to 2, so the body is skipped when the
     * composer allows skipping, while changed = 3 masks to 3 and the whole screen is emitted
     * again.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip the group when nothing changed
        if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            val outerPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val composerImpl = composer as Composer
            val outerKey = composerImpl.compoundKeyHash
            val outerLocals = composerImpl.currentCompositionLocalMap
            val modifier = Modifier
            val outerModifier = composer.materializeModifier(modifier)
            // nodeFactory and the four setters read below are fetched once and reused for the
            // pager column, the button column and the button row.
            val nodeFactory = v1.ComposeUiNodeSetters.newNode
            // Outer column node
            composerImpl.startReusableNode()
            // inserting is true when this spot is composed for the first time, so a new node is
            // created; on later passes the existing node is reused instead.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
            J0.ComposeCalls.setNodeProperty(composer, outerPolicy, setMeasurePolicy)
            val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
            J0.ComposeCalls.setNodeProperty(composer, outerLocals, setLocals)
            val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            // The key hash is written only for a new node or when the remembered value differs
            // from the current compound key, so an unchanged key costs no update on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != outerKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(outerKey, composerImpl, outerKey, setKeyHash)
            }
            val setModifier = v1.ComposeUiNodeSetters.setModifier
            J0.ComposeCalls.setNodeProperty(composer, outerModifier, setModifier)
            // Column holding the tabs and the pager
            val pagerColumnModifier = f.GroupSteps.weightOne(ColumnScopeInstance, modifier)
            val pagerColumnPolicy = columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val pagerColumnKey = composerImpl.compoundKeyHash
            val pagerColumnLocals = composerImpl.currentCompositionLocalMap
            val pagerColumnMaterialized = composer.materializeModifier(pagerColumnModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, pagerColumnPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, pagerColumnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != pagerColumnKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(pagerColumnKey, composerImpl, pagerColumnKey, setKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, pagerColumnMaterialized, setModifier)
            composerImpl.startReplaceGroup(1621788927)
            val selectedTab = scrollState
            val tabChanged = composerImpl.changed(selectedTab)
            var tabSelect = composerImpl.rememberedValue()
            val emptyValue = androidx.compose.runtime.Composer.Empty
            // A new IntStateSetter is built only when g reports that scrollState changed or M
            // returned the androidx.compose.runtime.Composer.Empty sentinel. Otherwise the instance returned by M is reused, and
            // Tabs keeps getting the same callback object.
            if (tabChanged || tabSelect === emptyValue) {
                tabSelect = IntStateSetter(selectedTab, 9)
                composerImpl.updateRememberedValue(tabSelect)
            }
            @Suppress("UNCHECKED_CAST")
            val onTabSelected = tabSelect as (Int) -> Unit
            composerImpl.endReplaceGroup()
            val tabItems = items
            val pager = pagerState
            // Tabs and the pager below receive the same pagerState object, so both work on one
            // shared state.
            AttachmentList.Tabs(tabItems, pager, false, false, onTabSelected, composer, 0, 25)
            val claimValue = claim
            // Each page is drawn by a ClaimPagerContent holding the current claim, the isEditable
            // flag, the handlers and the state holders; it shows details on page 0 and a list on
            // every other page.
            HorizontalPagers.horizontalPager(pager, null, null, null, 0.0f, null, null, false, null, null,
                R0.ComposableLambdaCalls.rememberComposableLambda(1896486135, ClaimPagerContent(claimValue, isEditable, onEdit, onRetry, resources, claimState, attachmentState, listState), composer),
                composer, 0, 8190)
            // Closes the pager column, so the divider and footer that follow become children of
            // the outer column, placed below the pager.
            composerImpl.endNode()
            r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
            // Rejected is tested before pending, so a status that passes both checks shows only
            // the rejected text and never the buttons.
            val rejectedValue = RequestFilter.REJECTED.value
            val currentStatus = this.status
            if (K6.ScreenHelpers.containsIgnoringCase(currentStatus, rejectedValue)) {
                // Each footer branch opens a replace group with its own key, so a change of status
                // swaps the footer content instead of reusing the slots of another branch.
                composerImpl.startReplaceGroup(491779814)
                // The rejected message comes from a string resource and is drawn full width in
                // Typography's body style.
                val rejectedText = Ng.ScreenCalls.stringResource(composer, 2131951854)
                val textStyle = Typography.bodyStyle(composer)
                TextCalls.text(rejectedText,
                    androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0.0f, 20f, 1), 1.0f),
                    0L, 0L, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65020)
                composerImpl.endReplaceGroup()
            } else if (K6.ScreenHelpers.containsIgnoringCase(currentStatus, RequestFilter.PENDING.value)) {
                // With a null claim this branch emits only its empty group, so neither the divider
                // nor the buttons appear.
                composerImpl.startReplaceGroup(492402201)
                // Action buttons only when a claim is present
                if (claimValue != null) {
                    // Arrangement.Center serves both as the button column's vertical arrangement
                    // and as the button row's horizontal arrangement.
                    val startArrangement = Arrangement.Center
                    val buttonsModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                    // The button column fills the full width and holds a divider followed by the
                    // button row.
                    val buttonsColumnPolicy = columnMeasurePolicy(startArrangement, horizontalAlignment, composer, 6)
                    val buttonsColumnKey = composerImpl.compoundKeyHash
                    val buttonsColumnLocals = composerImpl.currentCompositionLocalMap
                    val buttonsColumnMaterialized = composer.materializeModifier(buttonsModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, buttonsColumnPolicy, setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, buttonsColumnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != buttonsColumnKey) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(buttonsColumnKey, composerImpl, buttonsColumnKey, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, buttonsColumnMaterialized, setModifier)
                    r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                        androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 15f, 16f), 1.0f)
                    val buttonRowPolicy = rowMeasurePolicy(startArrangement, Alignment.Top, composer, 6)
                    val buttonRowKey = composerImpl.compoundKeyHash
                    val buttonRowLocals = composerImpl.currentCompositionLocalMap
                    val buttonRowMaterialized = composer.materializeModifier(rowModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, buttonRowPolicy, setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, buttonRowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != buttonRowKey) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(buttonRowKey, composerImpl, buttonRowKey, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, buttonRowMaterialized, setModifier)
                    // Locale.ROOT keeps the uppercase labels independent of the device locale;
                    // under a Turkish locale, for example, lowercase i would otherwise become a
                    // dotted capital instead of plain I.
                    val locale = Locale.ROOT
                    val firstLabel = Ng.ScreenCalls.stringResource(composer, 2131951984).uppercase(locale)
                    // Only the first button gets the accent color; the second passes 0L in that
                    // position.
                    val buttonColor = AppColors.accentColor.value.toLong()
                    val rowScope = RowScopeInstance
                    // Both buttons take weight 1.0f (filled) in rowScope. The second also adds 20f of
                    // start padding, which keeps a gap between them.
                    val firstButtonModifier = with(rowScope) { modifier.weight(1.0f, true) }
                    composerImpl.startReplaceGroup(820702628)
                    val cancelAction = onCancel
                    // onCancel is wrapped in a remembered DelegatingAction, rebuilt only when
                    // changed reports a different onCancel or nothing is stored yet, so the button
                    // gets the same lambda across recompositions.
                    val cancelChanged = composerImpl.changed(cancelAction)
                    var cancelClick = composerImpl.rememberedValue()
                    if (cancelChanged || cancelClick === emptyValue) {
                        cancelClick = DelegatingAction(16, cancelAction)
                        composerImpl.updateRememberedValue(cancelClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onFirstClick = cancelClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    SupportUtils.primaryButton(null, firstLabel, onFirstClick, firstButtonModifier, false, false, null, null,
                        0L, 0L, buttonColor, 0L, null, null, 0L, composer, 24576, 48, 63457)
                    val secondLabel = Ng.ScreenCalls.stringResource(composer, 2131952022).uppercase(locale)
                    composerImpl.startReplaceGroup(820716771)
                    val submitAction = onSubmit
                    // onSubmit follows the same pattern in its own replace group, wrapped in a
                    // DispatchAction that is rebuilt only when onSubmit changes or no value is
                    // stored yet.
                    val submitChanged = composerImpl.changed(submitAction)
                    var submitClick = composerImpl.rememberedValue()
                    if (submitChanged || submitClick === emptyValue) {
                        submitClick = DispatchAction(19, submitAction)
                        composerImpl.updateRememberedValue(submitClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSecondClick = submitClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    SupportUtils.primaryButton(null, secondLabel, onSecondClick,
                        with(rowScope) { androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 20f, 0.0f, 0.0f, 0.0f, 14).weight(1.0f, true) },
                        false, false, null, null, 0L, 0L, 0L, 0L, null, null, 0L, composer, 0, 0, 65521)
                    // The first endNode closes the button row and the second closes the button
                    // column; dropping or reordering them would leave the composer's node stack
                    // unbalanced.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
                composerImpl.endReplaceGroup()
            } else {
                // When neither status matches, an empty group is still emitted, so every path
                // through the footer starts and ends exactly one replace group.
                composerImpl.startReplaceGroup(494326805)
                composerImpl.endReplaceGroup()
            }
            // Closes the outer column; by this point every footer path has already closed its own
            // groups and nodes.
            composerImpl.endNode()
        }
    }
}
