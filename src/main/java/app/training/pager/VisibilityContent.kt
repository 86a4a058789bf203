/*
 * Shows a loading block inside an animated visibility scope. It is a full-width, horizontally
 * centered column holding a string-resource label in the 12 primary style, a padded spacer and a
 * 20-sized progress indicator. The column node is emitted directly through the composer, so the
 * start and end node calls must stay paired.
 */
package app.training.pager

import androidx.compose.animation.AnimatedVisibilityScope
import app.ui.theme.Typography
import app.util2.CommonHelpers
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies
import material.ProgressComponents
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

internal class VisibilityContent : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        p1: AnimatedVisibilityScope,
        p2: Composer,
        p3: Int
    ) {
        val horizontalAlignment = Alignment.CenterHorizontally
        val modifier = Modifier
        val fillWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1f)
        val columnPolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, p2, 48)
        val composer = p2 as Composer
        // The key hash and locals are captured before the node opens, so they reflect the
        // composition position where the node is emitted.
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val columnModifier = p2.materializeModifier(fillWidth)
        val nodeFactory = v1.ComposeUiNodeSetters.newNode
        // Emit the column node, reusing an existing one when not inserting
        composer.startReusableNode()
        // New nodes come from the factory only while inserting; recompositions reuse the existing
        // node.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        J0.ComposeCalls.setNodeProperty(p2, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(p2, locals, v1.ComposeUiNodeSetters.setCompositionLocals)
        val setCompositeKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
        // The key hash is set for new nodes, or when it differs from the remembered value.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(p2, columnModifier, v1.ComposeUiNodeSetters.setModifier)
        z0.TextCalls.text(
            CommonHelpers.getStringResource(p2, 2131952009), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
            Typography.textStyle12PrimaryBase(p2), p2, 0, 0, 65534
        )
        // Padding of 5 on every side gives the spacer a 10 by 10 footprint between the label and
        // the indicator.
        l0.Gaps.spacer(p2, androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 5f))
        ProgressComponents.ProgressIndicator(
            androidx.compose.foundation.layout.SizeInDp.size(modifier, 20f), 0L, 0f,
            0L, 0, p2, 6, 30
        )
        // Closes the column opened by startReusableNode, after all three children are emitted.
        composer.endNode()
    }

    companion object {
        @JvmField
        internal val INSTANCE = VisibilityContent()
    }
}
