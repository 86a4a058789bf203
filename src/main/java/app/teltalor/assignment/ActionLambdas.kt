/*
 * Supplies button labels and a swipe background, chosen by a numeric case. Cases 0 and 1 each
 * render one string-resource label in the 14 on-surface style. Any other case builds a full-size
 * row with the dismiss background color and shape. That row holds a centered column with a
 * 17-sized delete icon above a small outline-styled label. The companion holds one shared instance
 * per case, so callers reuse them instead of constructing new ones.
 */
package app.teltalor.assignment

import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util.ScreenHelpers
import app.util2.CommonHelpers
import graphics.canvas.ShapeDefaults
import layouts.Arrangement
import layouts.ButtonScope
import layouts.ColumnPolicy
import layouts.RowPolicy
import material.IconComponents
import material.TextComponents
import node.NodeOps
import androidx.compose.runtime.Composer
import runtime.NodeUpdates
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * The constructor value picks which branch invoke runs, and it stays fixed for the life of the
 * instance.
 */
internal class ActionLambdas(val arity: Int) : Function3<ButtonScope, Composer, Int, Unit> {
    override fun invoke(p1: ButtonScope, p2: Composer, p3: Int) {
        when (arity) {
            // Skips only when the change flags match the unchanged pattern and the composer
            // permits skipping; otherwise the content is emitted again.
            0 -> if ((p3 and 0x51) == 16 && (p2 as Composer).skipping) {
                p2.skipToGroupEnd()
            } else {
                TextComponents.Text(
                    CommonHelpers.getStringResource(p2, 2131951659), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    null, Typography.textStyle14OnSurfaceBase(p2), p2, 0, 0, 65534
                )
            }
            1 -> if ((p3 and 0x51) == 16 && (p2 as Composer).skipping) {
                p2.skipToGroupEnd()
            } else {
                TextComponents.Text(
                    CommonHelpers.getStringResource(p2, 2131951658), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    null, Typography.textStyle14OnSurfaceBase(p2), p2, 0, 0, 65534
                )
            }
            else -> if ((p3 and 0x51) == 16 && (p2 as Composer).skipping) {
                p2.skipToGroupEnd()
            } else {
                val horizontalArrangement = Arrangement.rowDefault
                val verticalAlignment = Alignment.CenterVertically
                // The background modifier fills the maximum size, so the tint spans the whole row
                // area.
                val background = androidx.compose.foundation.ModifierCalls.background(
                    androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                    AppColors.dismissBackground,
                    ShapeDefaults.defaultShape
                )
                val rowPolicy = RowPolicy.measurePolicy(horizontalArrangement, verticalAlignment, p2, 54)
                val composer = p2 as Composer
                // The key hash and local map are read before the node starts, so they reflect the
                // composition position where the node is emitted.
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = ModifierMaterializer.materialize(p2, background)
                val nodeFactory = NodeOps.factory
                // Emit the row node, reusing an existing one when not inserting
                composer.startReusableNode()
                // While inserting, a fresh layout node is built from the factory; on recomposition
                // the existing node is reused instead.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeOps.setMeasurePolicy
                NodeUpdates.set(p2, rowPolicy, setMeasurePolicy)
                val setLocals = NodeOps.setLocals
                NodeUpdates.set(p2, rowLocals, setLocals)
                val setCompositeKeyHash = NodeOps.setCompositeKeyHash
                // The key hash is written only when the node is new or the remembered hash
                // differs, which avoids redundant updates when nothing changed.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                }
                val setModifier = NodeOps.setModifier
                NodeUpdates.set(p2, rowModifier, setModifier)
                val horizontalAlignment = Alignment.CenterHorizontally
                val modifier = Modifier
                // Only the 26 padding value is passed explicitly; the mask 11 lets the other
                // padding arguments take their defaults.
                val padded = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 0f, 0f, 26f, 0f, 11)
                val columnPolicy = ColumnPolicy.measurePolicy(Arrangement.columnDefault, horizontalAlignment, p2, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = ModifierMaterializer.materialize(p2, padded)
                // Emit the nested column node holding the icon and its label
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(p2, columnPolicy, setMeasurePolicy)
                NodeUpdates.set(p2, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                }
                NodeUpdates.set(p2, columnModifier, setModifier)
                val deleteIcon = ScreenHelpers.getDeleteIcon()
                val tint = AppColors.dismissContent
                IconComponents.Icon(
                    deleteIcon,
                    androidx.compose.foundation.layout.SizeInDp.size(modifier, 17f),
                    tint,
                    p2,
                    3504,
                    0
                )
                // The label sits below the icon because the column stacks its children vertically.
                TextComponents.Text(
                    CommonHelpers.getStringResource(p2, 2131951984), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0,
                    null, Typography.textStyle11Outline(p2), p2, 0, 0, 65534
                )
                // The first endNode closes the column and the second closes the row. They must
                // mirror the two startReusableNode calls, or the node tree is left unbalanced.
                composer.endNode()
                composer.endNode()
            }
        }
    }

    companion object {
        /**
         * Shared instances for each case: 2 for the dismiss background, and 0 and 1 for the two
         * button labels.
         */
        internal val swipeToDismiss = ActionLambdas(2)
        internal val firstButton = ActionLambdas(0)
        internal val secondButton = ActionLambdas(1)
    }
}
