/*
 * Draws a tab's text label centred in a full-size column whose background colour follows selected.
 * All kinds share the same skip check, column, effect modifier and Text call, and differ only in
 * the style. emitColumn opens the column node and returns the composer. Each branch then adds the
 * Text child and must call endNode itself, or the node stays open.
 */
package app.tabs

import androidx.compose.foundation.layout.FillElement
import effects.ModifierEffects
import graphics.canvas.ShapeDefaults
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnMeasurePolicies
import androidx.compose.foundation.layout.ColumnScope
import material.TextComposables
import node.NodeSetters
import androidx.compose.runtime.Composer
import runtime.Updater
import scaling.TextScaling
import text.TextStyle
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import units.Units
import androidx.compose.ui.materializeModifier

/**
 * Text tab; the kinds differ only in how the label style is chosen.
 */
class TabTextContent(
    val label: String,
    val kind: Int,
    val selected: Boolean,
    val active: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Kind 0 builds its style directly. Kind 1 and every other kind fetch a selected or unselected
     * style from AppTypography.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // The masked change bits equal to 16, together with a skipping composer, keep the
                // previous output. Otherwise the label is recomposed.
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The column is still open on return, so the Text below becomes its child.
                    val composerImpl = emitColumn(composer)
                    val fontFamily = AppTypography.fontFamily
                    // A 14 sp base size is scaled through TextScaling.
                    val fontSize = TextScaling.scaledSize(Units.sp(14), composer)
                    // Kind 0 varies only the colour with selected. Family and size stay the same.
                    val color = if (selected) AppColors.selectedText else AppColors.unselectedText
                    val style = TextStyle(color, fontSize, null, fontFamily, 0L, 0, 0L, 16777180)
                    val textModifier = ModifierEffects.effect(Modifier, active, null, composer, 2)
                    TextComposables.Text(
                        label, textModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532,
                    )
                    // Closes the node opened by emitColumn.
                    composerImpl.endNode()
                }
            }
            1 -> {
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composerImpl = emitColumn(composer)
                    val style: TextStyle
                    if (selected) {
                        // Each branch of selected gets its own replace-group key, so switching
                        // selection replaces the style lookup group.
                        composerImpl.startReplaceGroup(975641245)
                        style = AppTypography.selectedTabStyle(composer)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(975774173)
                        style = AppTypography.unselectedTabStyle(composer)
                        composerImpl.endReplaceGroup()
                    }
                    val textModifier = ModifierEffects.effect(Modifier, active, null, composer, 2)
                    TextComposables.Text(
                        label, textModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532,
                    )
                    composerImpl.endNode()
                }
            }
            else -> {
                // Any kind other than 0 or 1 lands here. Its output matches kind 1, and only the
                // group keys differ.
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val composerImpl = emitColumn(composer)
                    val style: TextStyle
                    if (selected) {
                        // The keys differ from kind 1's, so the two branches never share a group.
                        composerImpl.startReplaceGroup(174937781)
                        style = AppTypography.selectedTabStyle(composer)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(175070709)
                        style = AppTypography.unselectedTabStyle(composer)
                        composerImpl.endReplaceGroup()
                    }
                    val textModifier = ModifierEffects.effect(Modifier, active, null, composer, 2)
                    TextComposables.Text(
                        label, textModifier, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532,
                    )
                    // Ends the column opened by emitColumn. This matches every other branch.
                    composerImpl.endNode()
                }
            }
        }
    }

    // Starts the full-size, centered column node with the tab background; the caller ends it.
    private fun emitColumn(composer: Composer): Composer {
        val horizontalAlignment = Alignment.CenterHorizontally
        val verticalArrangement = Arrangement.Center
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
        // The background is applied after fillMaxSize, so it covers the full area. Selected tabs
        // use the selected colour.
        val background = androidx.compose.foundation.ModifierCalls.background(
            fillMaxSize,
            if (selected) AppColors.selectedBackground else AppColors.unselectedBackground,
            ShapeDefaults.rectangle,
        )
        val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
            verticalArrangement, horizontalAlignment, composer, 54,
        )
        // The composer must be a Composer, or this cast throws.
        val composerImpl = composer as Composer
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = materializeModifier(composer, background)
        val factory = NodeSetters.Constructor
        composerImpl.startReusableNode()
        // A new node is created while inserting, and on recomposition the existing node is reused.
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        Updater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
        Updater.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
        val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
        // The key hash is written only for a new node or when the remembered value no longer
        // matches.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.set(composer, materialized, NodeSetters.SetModifier)
        // The node stays open. Each caller adds its Text and then calls endNode on this composer.
        return composerImpl
    }
}
