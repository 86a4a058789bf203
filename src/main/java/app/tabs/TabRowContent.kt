/*
 * Draws one tab's content into a Compose column. It has two layouts, picked by which constructor
 * set kind, and the constructor also fixes how primary and secondary are cast. Kind 0 pads and
 * colours a full-size column by position and selection, then adds an icon and a label from the
 * first map entry. Kind 1 fills the width with a spacer, an optional header and an optional
 * centred row of indexed items. Every layout node is opened with startReusableNode, given its
 * measure policy, locals, key hash and modifier, and closed with endNode after its children.
 */
package app.tabs

import effects.ModifierEffects
import graphics.canvas.ShapeDefaults
import image.Images
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnMeasurePolicies
import layout.RowMeasurePolicies
import layout.Spacers
import material.TextComposables
import node.NodeSetters
import painting.Painter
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
 * Kind 0 draws an icon tab (icon and label taken from the first map entry);
 * kind 1 draws an optional header followed by an optional row of items.
 */
class TabRowContent : Function3<Any?, Composer, Int, Unit> {
    /**
     * Decides the branch in invoke. primary and secondary are cast to the types of the constructor
     * that set it, so the cast fails on any other pairing.
     */
    val kind: Int
    /**
     * In kind 0 this is the tab's position in primary, and in kind 1 it is the number of items to
     * draw.
     */
    val number: Int
    /**
     * Kind 0: a list used only for its size, to detect the last tab. Kind 1: the header content.
     */
    val primary: Any?
    val selected: Boolean
    /**
     * Kind 0: a map whose first key is the label and whose first value is the icon. Kind 1: the
     * content invoked once per item index.
     */
    val secondary: Any?
    val active: Boolean

    /**
     * Builds the icon-tab variant, kind 0.
     */
    constructor(number: Int, primary: List<*>, selected: Boolean, secondary: Map<*, *>, active: Boolean) {
        kind = 0
        this.number = number
        this.primary = primary
        this.selected = selected
        this.secondary = secondary
        this.active = active
    }

    /**
     * Builds the header-and-row variant, kind 1. Here selected shows the header and active shows
     * the row.
     */
    constructor(selected: Boolean, primary: Function2<*, *, *>, active: Boolean, number: Int, secondary: Function3<*, *, *, *>) {
        kind = 1
        this.selected = selected
        this.primary = primary
        this.active = active
        this.number = number
        this.secondary = secondary
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the masked change bits equal 16 and the composer reports it may skip, the
                // previous output is kept. Otherwise the tab is recomposed.
                if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val horizontalAlignment = Alignment.CenterHorizontally
                    val verticalArrangement = Arrangement.Center
                    val index = number
                    // Outer tabs get 15 on their outer side and 5 elsewhere. With 3 tabs, index 0
                    // gets start 15 and end 5, index 1 gets 5 and 5, and index 2 gets 5 and 15. A
                    // single tab gets 15 on both sides.
                    val startPadding = if (index == 0) 15f else 5f
                    val endPadding = if (index == (primary as List<*>).size - 1) 15f else 5f
                    val topPadding = 20f
                    val selected = this.selected
                    // The selected tab drops its bottom padding, so its background reaches 10
                    // further down than an unselected tab's.
                    val bottomPadding = if (!selected) 10f else 0f
                    val modifierCompanion = Modifier
                    val background = androidx.compose.foundation.ModifierCalls.background(
                        androidx.compose.foundation.layout.PaddingInDp.padding(
                            modifierCompanion, startPadding, topPadding, endPadding, bottomPadding,
                        ).then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize),
                        if (selected) AppColors.selectedBackground else AppColors.unselectedBackground,
                        ShapeDefaults.rectangle,
                    )
                    // Only the first entry is read. An empty map makes elementAt(0) throw.
                    val entries = secondary as Map<*, *>
                    val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                        verticalArrangement, horizontalAlignment, composer, 54,
                    )
                    // The composer must be a Composer, or this cast throws.
                    val composerImpl = composer as Composer
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = ComposedModifiers.materializeModifier(composer, background)
                    val factory = NodeSetters.Constructor
                    // Emit the column layout node.
                    composerImpl.startReusableNode()
                    // On first composition a new node is built from the factory. On recomposition
                    // the existing node at this position is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                    Updater.set(composer, localMap, NodeSetters.SetCompositionLocalMap)
                    val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
                    // The key hash is written only when the node is new or the remembered value
                    // differs from the current hash.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, materialized, NodeSetters.SetModifier)
                    // This throws ClassCastException if the first value is not a Painter.
                    val icon = entries.values.elementAt(0) as Painter
                    val iconModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0f, 10f, 0f, 0f, 13)
                    val active = this.active
                    Images.Image(
                        icon, null, ModifierEffects.effect(iconModifier, active, null, composer, 2),
                        null, null, 0f, null, composer, 56, 120,
                    )
                    // The label is the first key, and it must be a String.
                    val title = entries.keys.elementAt(0) as String
                    val fontFamily = AppTypography.fontFamily
                    val fontSize = TextScaling.scaledSize(Units.sp(12), composer)
                    val color = AppColors.labelText
                    // The font size is scaled through TextScaling from a 12 sp base before it is
                    // put into the style.
                    val style = TextStyle(color, fontSize, null, fontFamily, 0L, 3, 0L, 16744412)
                    TextComposables.Text(
                        title,
                        ModifierEffects.effect(
                            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifierCompanion, 0f, 4f, 0f, 19f, 5),
                            active, null, composer, 2,
                        ),
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65532,
                    )
                    // Closes the column, so the icon and the text above become its children.
                    composerImpl.endNode()
                }
            }
            else -> {
                // Passed as the change flags to the header and to every item, so they get no
                // change information.
                val noChanges = 0
                val horizontalAlignment = Alignment.CenterHorizontally
                val modifierCompanion = Modifier
                val fillWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifierCompanion, 1f)
                val header = primary as Function2<Composer, Int, Unit>
                val itemContent = secondary as Function3<Int, Composer, Int, Unit>
                val measurePolicy = ColumnMeasurePolicies.columnMeasurePolicy(
                    Arrangement.Top, horizontalAlignment, composer, 48,
                )
                // This cast throws unless the composer is a Composer.
                val composerImpl = composer as Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = ComposedModifiers.materializeModifier(composer, fillWidth)
                val factory = NodeSetters.Constructor
                // Emit the column layout node.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = NodeSetters.SetMeasurePolicy
                Updater.set(composer, measurePolicy, setMeasurePolicy)
                val setCompositionLocalMap = NodeSetters.SetCompositionLocalMap
                Updater.set(composer, localMap, setCompositionLocalMap)
                val setCompositeKeyHash = NodeSetters.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    androidx.lifecycle.ComposeNodeHelpers.setKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                val setModifier = NodeSetters.SetModifier
                Updater.set(composer, materialized, setModifier)
                // A fixed 5 spacer always leads the column, before any optional content.
                Spacers.Spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, 5f))
                // The header sits in its own replace group, so a change of selected swaps only
                // that group.
                composerImpl.startReplaceGroup(-726098027)
                // When selected, the header is drawn and followed by a 10 spacer. Otherwise both
                // are left out.
                if (selected) {
                    header.invoke(composer, noChanges)
                    Spacers.Spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifierCompanion, 10f))
                }
                composerImpl.endReplaceGroup()
                // The row gets its own group with a different key from the header's group, so each
                // condition is tracked separately.
                composerImpl.startReplaceGroup(-726092842)
                // The row node is emitted only while active is true.
                if (active) {
                    val verticalAlignment = Alignment.CenterVertically
                    val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(
                        Arrangement.Center, verticalAlignment, composer, 54,
                    )
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.currentCompositionLocalMap
                    val rowModifier = ComposedModifiers.materializeModifier(composer, modifierCompanion)
                    // Emit the row layout node holding the items.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        // The row reuses the column's node factory and setters, but with a row
                        // measure policy.
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    Updater.set(composer, rowLocalMap, setCompositionLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
                    }
                    Updater.set(composer, rowModifier, setModifier)
                    // Example: number 3 invokes the item content with 0, 1 and 2. Zero or a
                    // negative number gives an empty range, so the row has no children.
                    composerImpl.startReplaceGroup(1499470559)
                    (0 until number).forEach { itemContent.invoke(it, composer, noChanges) }
                    composerImpl.endReplaceGroup()
                    // Ends the row node, and the column node is ended after its group closes.
                    composerImpl.endNode()
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
            }
        }
    }
}
