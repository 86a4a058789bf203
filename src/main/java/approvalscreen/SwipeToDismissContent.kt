/*
 * Draws a delete backdrop: a full-size row filled with the delete background color, holding a
 * column that stacks a delete icon above a text label. Both layout nodes are emitted by hand
 * through the composer. Each node needs a start call, then creation or reuse, then its properties
 * set, then a matching end. The two endNode calls at the bottom close the column first and then
 * the row.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package approvalscreen

import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util.ScreenHelpers
import app.util2.CommonHelpers
import graphics.canvas.ShapeDefaults
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope as ButtonScope
import app.ui.support.MeasurePolicies as ColumnLayout
import app.ui.support.MeasurePolicies as RowLayout
import material.IconViews
import material.Text
import androidx.compose.ui.node.ComposeUiNode.Companion as ComposeNodeCompanion
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object SwipeToDismissContent : Function3<ButtonScope, Composer, Int, Unit> {
    override fun invoke(scope: ButtonScope, composer: Composer, changed: Int) {
        // Nothing to redraw when the arguments are unchanged and the composer allows skipping.
        if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Row children start at the left edge and are centered vertically; this pair builds
            // the row's measure policy below.
            val rowArrangement = Arrangement.Start
            val rowAlignment = Alignment.CenterVertically
            val rowModifier = androidx.compose.foundation.ModifierCalls.background(
                androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                AppColors.deleteBackground,
                ShapeDefaults.RectangleShape,
            )
            val rowMeasurePolicy = RowLayout.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54)
            val composerImpl = composer as Composer
            // The key hash and composition locals are captured here and written onto the node once
            // it exists.
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowNodeModifier = composer.materializeModifier(rowModifier)
            val constructor = ComposeNodeCompanion.Constructor
            composerImpl.startReusableNode()
            // On first composition the node is created; on recomposition the existing node in this
            // slot is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeNodeCompanion.SetMeasurePolicy
            J0.ComposeCalls.setNodeProperty(composer, rowMeasurePolicy, setMeasurePolicy)
            val setCompositionLocalMap = ComposeNodeCompanion.SetResolvedCompositionLocals
            J0.ComposeCalls.setNodeProperty(composer, rowLocalMap, setCompositionLocalMap)
            val setCompositeKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered value differs, so
            // an unchanged hash causes no node update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            val setModifier = ComposeNodeCompanion.SetModifier
            J0.ComposeCalls.setNodeProperty(composer, rowNodeModifier, setModifier)

            val columnAlignment = Alignment.CenterHorizontally
            val modifierCompanion = Modifier
            // The column centers its children horizontally, and only the third padding value, 26,
            // is nonzero.
            val columnModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0.0f, 0.0f, 26f, 0.0f, 11)
            val columnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, columnAlignment, composer, 48)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocalMap = composerImpl.currentCompositionLocalMap
            val columnNodeModifier = composer.materializeModifier(columnModifier)
            // The column repeats the row's start, create-or-reuse and property steps, and it stays
            // open so the icon and text become its children.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, columnMeasurePolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, columnLocalMap, setCompositionLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, columnNodeModifier, setModifier)

            // The icon is drawn at size 17 in the delete content color and sits above the label,
            // because the column stacks its children from the top.
            val deleteIcon = ScreenHelpers.getDeleteIcon()
            val iconTint = AppColors.deleteContent
            IconViews.Icon(
                deleteIcon,
                androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, 17f),
                iconTint,
                composer,
                3504,
                0,
            )
            // The label text is read from a string resource through the composer and is styled
            // with the app label style.
            Text.Text(
                CommonHelpers.getStringResource(composer, 2131951984),
                null,
                0L,
                0L,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                Typography.labelStyle(composer),
                composer,
                0,
                0,
                65534,
            )
            // The first endNode closes the column and the second closes the row; dropping either
            // would leave a node open and unbalance the composer's node stack.
            composerImpl.endNode()
            composerImpl.endNode()
        }
    }
}
