/*
 * Draws a row holding an icon followed by a text label, as a composable lambda that takes the
 * composer and a changed-flags integer. invoke casts its two arguments to those types. It either
 * skips the group when the composer allows it, or emits one layout node with a row measure policy,
 * then emits the icon and the text as that node's children before closing it. The two variants
 * differ only in the string resource id passed for the label. The companion holds one shared
 * instance of each.
 */
package app.jaldelio.viewmodel

import app.ui.theme.AppColors
import app.ui.theme.Typography
import z0.IconCalls
import z0.TextCalls
import androidx.compose.foundation.layout.Arrangement
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

// Row with a leading icon and a label
class LabelContent(@JvmField val variant: Int) : (Any?, Any?) -> Any? {

    /**
     * Returns Unit in both branches, including the skipped one. The class extends a two-argument
     * function type, so an instance can be passed where a composable content lambda is expected.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Variant 0 uses one label resource. Every other value, including 1, falls into the else
        // branch and its other resource.
        when (variant) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // Nothing changed and the composer may skip this group
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val rowAlignment = Alignment.CenterVertically
                    val baseModifier = Modifier
                    // Wraps the plain Modifier in padding for the row node itself. The label
                    // builds its own padding from the same base Modifier, so the row's padding
                    // does not carry over to it.
                    val wrapperModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, 16f, 0.0f, 2)
                    val boxMeasure = rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // Hash of the current group's position in the composition, read before the
                    // node starts so that it identifies this row.
                    val rowKey = composerImpl.compoundKeyHash
                    // Captured at this point so that the composition locals in effect here are
                    // stored on the row node.
                    val rowLocals: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    // Resolves any composed elements of the padding modifier against this composer
                    // before the modifier is handed to the node.
                    val rowModifier = composer.materializeModifier(wrapperModifier)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    // Emit the row's layout node
                    composerImpl.startReusableNode()
                    // A new node is built from the factory only while inserting. On recomposition
                    // the existing node is reused and its properties are updated by the calls
                    // below.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, boxMeasure, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, rowLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    // The key hash is written when the node is new or when the remembered value
                    // differs from the current hash, so an unchanged row skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, composerImpl, rowKey, setKeyHash)
                    }
                    // The modifier is set last among the node properties, after the measure
                    // policy, the locals and the key hash.
                    J0.ComposeCalls.setNodeProperty(composer, rowModifier, v1.ComposeUiNodeSetters.setModifier)
                    // Icon and text are emitted between the node start and endNode, so both become
                    // children of this row and are laid out by its measure policy, with the icon
                    // first.
                    IconCalls.vectorIcon(ui.common.icon(), null, AppColors.iconTint.value.toLong(), composer, 3120, 4)
                    // Only this resource id differs from the other branch.
                    val label = Ng.ScreenCalls.stringResource(composer, 2131951669)
                    val labelStyle = Typography.iconLabelStyle(composer)
                    TextCalls.text(
                        label, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, 5f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65532
                    )
                    // Closes the row node opened by startReusableNode. The children above must be
                    // emitted before this call, or they would land outside the row.
                    composerImpl.endNode()
                }
                return Unit
            }
            else -> {
                // Same layout as variant 0. A change to the row's padding, icon or style must be
                // made in both branches to keep the two labels alike.
                val composer = p1 as androidx.compose.runtime.Composer
                // Nothing changed and the composer may skip this group
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val rowAlignment = Alignment.CenterVertically
                    val baseModifier = Modifier
                    val wrapperModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, 16f, 0.0f, 2)
                    val boxMeasure = rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val rowKey = composerImpl.compoundKeyHash
                    val rowLocals: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val rowModifier = composer.materializeModifier(wrapperModifier)
                    val nodeFactory = v1.ComposeUiNodeSetters.newNode
                    // Emit the row's layout node
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, boxMeasure, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, rowLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, composerImpl, rowKey, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, rowModifier, v1.ComposeUiNodeSetters.setModifier)
                    IconCalls.vectorIcon(ui.common.icon(), null, AppColors.iconTint.value.toLong(), composer, 3120, 4)
                    // This is the only value that differs from the variant 0 branch.
                    val label = Ng.ScreenCalls.stringResource(composer, 2131953140)
                    val labelStyle = Typography.iconLabelStyle(composer)
                    TextCalls.text(
                        label, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, 5f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 48, 0, 65532
                    )
                    composerImpl.endNode()
                }
                return Unit
            }
        }
    }

    /**
     * Shared instances. variant is the only field, so one object per label can be reused wherever
     * the content is needed.
     */
    companion object {
        @JvmField
        val primaryLabel = LabelContent(0)

        @JvmField
        val secondaryLabel = LabelContent(1)
    }
}
