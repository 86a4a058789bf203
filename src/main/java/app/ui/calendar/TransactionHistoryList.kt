/*
 * Draws the wallet history as a vertically scrolling column. drawTransactionList emits the
 * column's layout node by hand and, for each History, calls drawTransactionItem followed by a
 * divider. drawTransactionItem lays out one entry with a multi-measure layout. Its measurer,
 * layout scope and remeasure flag are kept in three remembered slots, and its content receives the
 * scope, a helpers callback, isLast and the entry. Both functions take the composer and a changed
 * bitmask explicitly. Both end by registering a restart lambda that calls them again with the same
 * arguments, so recomposition can redo just that group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import X1.ConstraintLayoutCalls
import com.lordazo.features.staffmywallet.domain.model.History
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.graphics.RectangleShape
import app.ui.support.MeasurePolicies
import app.ui.theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy
import t1.MultiMeasureLayoutCall
import v1.ComposeUiNodeSetters
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize as materializeModifier

// Moved out of CalendarComposables.kt: the wallet history list and its item, which wait for the
// constraint layout pieces and the row content they call.

fun drawTransactionItem(
    modifier: Modifier?,
    history: History?,
    isLast: Boolean,
    composer: Composer,
    changed: Int
) {
    var itemModifier = modifier
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-274139161)
    // history and isLast are each checked against their last values, adding 32 or 16 and 256 or
    // 128. The body is skipped only when the masked bits show neither one changed and the composer
    // allows skipping. A new history or a flip of isLast therefore redraws the item. modifier is
    // not part of the check.
    if (((changed or 6 or (if (composerImpl.changed(history)) 32 else 16) or
            (if (composerImpl.changed(isLast)) 256 else 128)) and 0x2db) == 146 && composerImpl.skipping
    ) {
        composerImpl.skipToGroupEnd()
    } else {
        // The item's layout always spans the full width.
        val baseModifier = Modifier
        val sizedModifier = baseModifier.fillMaxWidth(1.0f)
        composerImpl.startReplaceableGroup(-270267499)
        // Each remembered value sits in its own group with the same key and in a fixed order.
        // Reordering them, or making one conditional, would misalign the slots across
        // recompositions.
        composerImpl.startReplaceableGroup(-3687241)
        val rememberedMeasurer = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // A slot holding Composer.Empty has not been filled yet. Later passes get back the stored
        // value instead of a new one.
        val measurerValue = if (rememberedMeasurer === empty) n.ComposerSteps.u(composerImpl) else rememberedMeasurer
        composerImpl.endReplaceGroup()
        val measurer = measurerValue as X1.u_2
        composerImpl.startReplaceableGroup(-3687241)
        val rememberedScope = composerImpl.rememberedValue()
        val layoutScopeValue = if (rememberedScope === empty) n.ComposerSteps.t(composerImpl) else rememberedScope
        composerImpl.endReplaceGroup()
        val layoutScope = layoutScopeValue as ConstraintLayoutCalls
        composerImpl.startReplaceableGroup(-3687241)
        var remeasureState = composerImpl.rememberedValue()
        // The flag starts false and is written back to its slot, so one state object lasts as long
        // as this item stays in the composition.
        if (remeasureState === empty) {
            remeasureState = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(remeasureState)
        }
        composerImpl.endReplaceGroup()
        // The measure policy and the helpers callback come back as a pair. The callback is
        // captured by the item's content together with the scope, isLast and history.
        val measureResult = K6.ScreenHelpers.p0(layoutScope, remeasureState as MutableState<Any?>, measurer, composerImpl)
        val measurePolicy = measureResult.a as MeasurePolicy
        val onHelpersChanged = measureResult.b as Function0<*>
        // The content lambda is registered under a fixed key, so the same lambda slot is reused on
        // each recomposition.
        MultiMeasureLayoutCall.MultiMeasureLayout(
            C1.k_2.a(sizedModifier, false, Ya.x_2(measurer, 24)),
            R0.ComposableLambdaCalls.composableLambda(composerImpl, -819893854, ga.f_2(layoutScope, onHelpersChanged, isLast, history)),
            measurePolicy,
            composerImpl,
            48
        )
        composerImpl.endReplaceGroup()
        itemModifier = baseModifier
    }
    // endRestartGroup returns null when nothing read in this group can invalidate it. Otherwise
    // the lambda below redraws only this item.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Passes the same arguments back, with the low bit of changed set.
        scope.updateScope { c, _ -> drawTransactionItem(itemModifier, history, isLast, c, changed or 1) }
    }
}

/**
 * The body has no skip check, so every call recomposes the whole list. changed is only carried
 * into the restart lambda.
 */
fun drawTransactionList(
    transactionHistory: List<History>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-337876884)
    // Fills the available size, paints the theme background and scrolls vertically with a scroll
    // state obtained through the composer.
    val listModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxSize.background(AppColors.background, RectangleShape)
        .verticalScroll(CalendarComposeCalls.rememberScrollState(composerImpl))
    val columnPolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl, 0)
    // The key hash, composition locals and materialized modifier are read before the node starts,
    // so the node receives this position's values.
    val columnKey = composerImpl.compoundKeyHash
    val columnLocals = composerImpl.currentCompositionLocalMap
    val materializedColumn = composerImpl.materializeModifier(listModifier)
    val nodeFactory = ComposeUiNodeSetters.newNode
    // On first composition a new layout node is created. Later passes reuse it and only update the
    // properties set below.
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(nodeFactory)
    } else {
        composerImpl.useNode()
    }
    J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, ComposeUiNodeSetters.setMeasurePolicy)
    J0.ComposeCalls.setNodeProperty(composerImpl, columnLocals, ComposeUiNodeSetters.setCompositionLocals)
    val setCompositeKey = ComposeUiNodeSetters.setCompositeKeyHash
    // The key hash is written only on insert or when the stored key differs, which avoids a write
    // on each recomposition.
    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, composerImpl, columnKey, setCompositeKey)
    }
    J0.ComposeCalls.setNodeProperty(composerImpl, materializedColumn, ComposeUiNodeSetters.setModifier)
    composerImpl.startReplaceGroup(1590012000)

    // Every entry gets a divider, the last one included. isLastItem is true only at index size −
    // 1, for example index 2 of 3 entries. An empty list leaves an empty column.
    transactionHistory.forEachIndexed { index, transaction ->
        val isLastItem = index == transactionHistory.size - 1

        // A null modifier and changed of 0 leave the comparison of history and isLast to the item
        // itself.
        drawTransactionItem(null, transaction, isLastItem, composerImpl, 0)

        r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composerImpl, 0, 7)
    }
    // Closes the child group, the node and the restart group. A non-null scope means the list can
    // be recomposed on its own.
    val scope = n.ComposerSteps.endGroupsAndRestart(composerImpl, false, true)
    if (scope != null) {
        scope.updateScope { c, _ -> drawTransactionList(transactionHistory, c, changed or 1) }
    }
}
