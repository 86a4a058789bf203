package app.training.pager

import app.ui.animation.AnimatedVisibilityScope
import app.ui.theme.Typography
import app.util2.CommonHelpers
import layouts.Arrangement
import layouts.ColumnPolicy
import layouts.SpacerComponents
import material.ProgressComponents
import material.TextComponents
import node.NodeOps
import androidx.compose.runtime.Composer
import runtime.NodeUpdates
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

internal class VisibilityContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int
    ) {
        val horizontalAlignment = Alignment.CenterHorizontally
        val modifier = Modifier
        val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1f)
        val columnPolicy = ColumnPolicy.measurePolicy(Arrangement.columnDefault, horizontalAlignment, p2, 48)
        // Key hash and locals are read before the node starts, matching the emit pattern used for
        // every node.
        val composer = p2 as Composer
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val columnModifier = ModifierMaterializer.materialize(p2, fillWidth)
        val nodeFactory = NodeOps.factory
        // Emit the column node, reusing an existing one when not inserting
        composer.startReusableNode()
        // Inserting creates the node, otherwise the existing one is reused. The setters after this
        // must run on both paths.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdates.set(p2, columnPolicy, NodeOps.setMeasurePolicy)
        NodeUpdates.set(p2, locals, NodeOps.setLocals)
        val setCompositeKeyHash = NodeOps.setCompositeKeyHash
        // Writes the key hash only on insertion or when it differs from the remembered value.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            androidx.lifecycle.f_2.z(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        NodeUpdates.set(p2, columnModifier, NodeOps.setModifier)
        TextComponents.Text(
            CommonHelpers.getStringResource(p2, 2131952009), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            Typography.textStyle12PrimaryBase(p2), p2, 0, 0, 65534
        )
        SpacerComponents.Spacer(p2, androidx.compose.foundation.layout.a_2.k(modifier, 5f))
        ProgressComponents.ProgressIndicator(
            androidx.compose.foundation.layout.c_2.p(modifier, 20f), 0L, 0f,
            0L, 0, p2, 6, 30
        )
        // Closes the column node opened above. Text, spacer and progress indicator are its
        // children in that order.
        composer.endNode()
    }

    companion object {
        internal val instance = VisibilityContent()
    }
}
