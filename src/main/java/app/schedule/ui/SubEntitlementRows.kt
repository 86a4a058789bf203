/*
 * Builds a column of sub-entitlement rows by driving the composer by hand. It creates or reuses
 * one layout node and sets the node's measure policy, composition locals, key hash and modifier.
 * It then composes one row for each item of source inside a replace group. The three Boolean
 * fields and the entitlement are passed to every row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.schedule.ui

import app.util3.subLeaveEntitlementRow
import com.lordazo.features.staffleave.domain.model.LeaveEntitlement
import com.lordazo.features.staffleave.domain.model.SubLeaveEntitlement
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

/**
 * LeaveEntitlementLambda's kind 1, moved out: the animated content of a leave entitlement's
 * sub-entitlements, one row for each of [source]. viewModel is a Boolean flag passed through.
 */
class SubEntitlementRows(
    val source: ArrayList<*>,
    val expanded: Boolean,
    val function2: Boolean,
    val viewModel: Boolean,
    val payload: LeaveEntitlement,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * p3's changed mask is converted but never consulted, so the rows are composed on each call.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        p1 as androidx.compose.animation.AnimatedVisibilityScope
        val composer1 = p2 as androidx.compose.runtime.Composer
        (p3 as Number).toInt()
        val padding = 15f
        val modifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 48f, 0.0f, padding, padding, 2)
        val subEntitlements = source as ArrayList<*>
        val entitlement = payload as LeaveEntitlement
        // Emits the column layout node
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer1, 0)
        val composer2 = composer1 as androidx.compose.runtime.Composer
        val compoundKeyHash = composer2.compoundKeyHash
        val localMap = composer2.currentCompositionLocalMap
        val materialized = composer1.materializeModifier(modifier)
        val factory = v1.ComposeUiNodeSetters.newNode
        // On first composition a new node is made from factory; on later passes the existing node
        // is reused, and the setters below update it.
        composer2.startReusableNode()
        if (composer2.inserting) {
            composer2.createNode(factory)
        } else {
            composer2.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composer1, measurePolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composer1, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
        val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
        // The key hash is written only for a new node or when the remembered hash differs, so an
        // unchanged node gets no write.
        if (composer2.inserting || composer2.rememberedValue() != compoundKeyHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compoundKeyHash, composer2, compoundKeyHash, setCompositeKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(composer1, materialized, v1.ComposeUiNodeSetters.setModifier)
        // The loop's group opens after the node's properties are set and closes before endNode, so
        // the rows become this column's children.
        composer2.startReplaceGroup(1636903509)
        for (subEntitlement in subEntitlements) {
            // It depends only on payload, so every row gets the same value.
            val notAnnualLeave = !entitlement.isAnnualLeave()
            val row: @androidx.compose.runtime.Composable () -> Unit = {
                subLeaveEntitlementRow(this.expanded, this.function2, this.viewModel, notAnnualLeave,
                    subEntitlement as SubLeaveEntitlement, null)
            }
            @Suppress("UNCHECKED_CAST")
            (row as (androidx.compose.runtime.Composer, Int) -> Unit)(composer1, 0)
        }
        composer2.endReplaceGroup()
        // endReplaceGroup has to come before endNode to keep the groups balanced.
        composer2.endNode()
    }
}
