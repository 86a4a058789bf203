/*
 * Composes a column with one row for each sub entitlement in an entitlement's leaveSub. The column
 * node is emitted in the usual order: measure policy, key hash, locals and materialized modifier,
 * then start, create or reuse, set properties, and end. Each row gets the same four flags and a
 * text style read from the composer. The rows are wrapped in a replace group so their count can
 * change between compositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.leave.ui5

import androidx.compose.ui.text.TextStyle as M_2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

import androidx.compose.ui.Modifier

import com.lordazo.features.staffleave.domain.model.SubLeaveEntitlement

import androidx.compose.animation.AnimatedVisibilityScope as v_2

import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy

import v1.ComposeUiNodeSetters
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize as materializeModifier

class SubLeaveEntitlementContent(
    val entitlement: SubLeaveEntitlement,
    val isExpanded: Boolean,
    val showHeader: Boolean,
    val showFooter: Boolean,
    val isEnabled: Boolean
) : Function3<v_2, Composer, Int, Unit> {
    override fun invoke(
        scope: v_2,
        composer: Composer,
        number: Int
    ) {
        // The column stacks its rows from the top and aligns them to the start edge.
        val columnPolicy: MeasurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val delegateHolder = composer as Composer
        val keyHash = delegateHolder.compoundKeyHash
        val localMap: CompositionLocalMap = delegateHolder.currentCompositionLocalMap
        val materialized: Modifier = composer.materializeModifier(Modifier)
        val factory = ComposeUiNodeSetters.newNode
        delegateHolder.startReusableNode()
        // On first composition a new node is created. Later compositions reuse the node already in
        // this slot.
        if (delegateHolder.inserting) {
            delegateHolder.createNode(factory)
        } else {
            delegateHolder.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composer, columnPolicy, ComposeUiNodeSetters.setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composer, localMap, ComposeUiNodeSetters.setCompositionLocals)
        val setKeyHash = ComposeUiNodeSetters.setCompositeKeyHash
        // The key hash is written only on insertion or when the stored value differs from
        // compoundKeyHash.
        if (delegateHolder.inserting || delegateHolder.rememberedValue() != keyHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, delegateHolder, keyHash, setKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(composer, materialized, ComposeUiNodeSetters.setModifier)
        delegateHolder.startReplaceGroup(-1797164534)
        // One row per sub leave entitlement
        for (subEntitlement in entitlement.leaveSub) {
            // The style is read once for each row and passed with isExpanded, showHeader,
            // showFooter and isEnabled.
            val textStyle: M_2 = xb.TextStyles.primaryMedium12(composer)
            a.ScreenCalls.subLeaveEntitlementRow(isExpanded, showHeader, showFooter, isEnabled, subEntitlement, textStyle, composer, 262144, 1)
        }
        delegateHolder.endReplaceGroup()
        // This closes the column, so every row emitted in the loop is its child. An empty leaveSub
        // leaves an empty column.
        delegateHolder.endNode()
    }
}
