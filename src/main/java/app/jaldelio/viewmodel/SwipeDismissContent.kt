/*
 * Renders the background behind an item being swiped away, as a composable lambda taking a
 * RowScope, the composer and a changed-flags integer. After the skip check, invoke emits a
 * full-size row painted with the dismiss colour. Inside that row it emits a column holding a
 * delete icon and a text label. Both layout nodes are opened, configured and closed by hand
 * through the composer, and the row's node factory and property setters are reused for the column.
 */
package app.jaldelio.viewmodel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import app.ui.theme.AppColors
import app.ui.theme.Typography
import z0.IconCalls
import z0.TextCalls
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize as materializeModifier

// Background shown behind an item while it is swiped to dismiss: an icon above a label, at the row's end
object SwipeDismissContent : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as RowScope
        val composer = p2 as androidx.compose.runtime.Composer
        val changed = (p3 as Number).toInt()
        // Nothing changed and the composer may skip this group
        if ((changed and 0x51) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        } else {
            // End arrangement pushes the column to the row's trailing side, and CenterVertically
            // keeps it in the middle of the row's height.
            val rowArrangement = Arrangement.End
            val rowAlignment = Alignment.CenterVertically
            // fillMaxSize with a rectangle background makes the colour cover the whole area the
            // row is given.
            val bgModifier = androidx.compose.foundation.ModifierCalls.background(
                androidx.compose.foundation.layout.SizeInDp.fillMaxSize,
                AppColors.dismissBackground.value.toLong(),
                androidx.compose.ui.graphics.RectangleShape
            )
            val boxMeasure = rowMeasurePolicy(rowArrangement, rowAlignment, composer, 54)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val rowKey = composerImpl.compoundKeyHash
            val rowLocals: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
            val rowModifier = composer.materializeModifier(bgModifier)
            // Read once here and reused for the column node below, as are the setters fetched
            // next.
            val nodeFactory = v1.ComposeUiNodeSetters.newNode
            // Emit the row's layout node
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
            J0.ComposeCalls.setNodeProperty(composer, boxMeasure, setMeasurePolicy)
            val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
            J0.ComposeCalls.setNodeProperty(composer, rowLocals, setLocals)
            val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            // Writes the key hash only for a new node or when the remembered value differs from
            // the current hash.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, composerImpl, rowKey, setKeyHash)
            }
            val setModifier = v1.ComposeUiNodeSetters.setModifier
            J0.ComposeCalls.setNodeProperty(composer, rowModifier, setModifier)
            // The column is emitted before the row's endNode, which makes it the row's only child.
            val columnAlignment = Alignment.CenterHorizontally
            val baseModifier = Modifier
            // This padding goes on the column alone. The row's modifier carries only the size and
            // the background.
            val bgBox = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(baseModifier, 0.0f, 0.0f, 26f, 0.0f, 11)
            val colMeasure = columnMeasurePolicy(Arrangement.Top, columnAlignment, composer, 48)
            // Read after the row node has started, so this hash reflects the column's position
            // rather than the row's.
            val columnKey = composerImpl.compoundKeyHash
            val columnLocals: androidx.compose.runtime.CompositionLocalMap = composerImpl.currentCompositionLocalMap
            val columnModifier = composer.materializeModifier(bgBox)
            // Emit the column's layout node
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composer, colMeasure, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, columnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, composerImpl, columnKey, setKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, columnModifier, setModifier)
            // The icon is emitted first in the column, so it appears above the label. Its modifier
            // fixes its size, while the label gets no modifier.
            val icon = Icons.Filled.Delete
            val tint = AppColors.iconTint.value.toLong()
            IconCalls.vectorIcon(icon, androidx.compose.foundation.layout.SizeInDp.size(baseModifier, 17f), tint, composer, 3504, 0)
            // Label text comes from a resource id and is styled by dismissLabelStyle. It is the
            // column's second child.
            TextCalls.text(
                Ng.ScreenCalls.stringResource(composer, 2131951984), null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                Typography.dismissLabelStyle(composer), composer, 0, 0, 65534
            )
            // The first endNode closes the column and the second closes the row. Nodes must close
            // in the reverse order of opening.
            composerImpl.endNode()
            composerImpl.endNode()
        }
        // Returns Unit whether the group was skipped or emitted.
        return Unit
    }
}
