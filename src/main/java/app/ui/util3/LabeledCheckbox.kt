/*
 * Draws a checkbox and its label in one vertically centered row by driving the Composer by hand,
 * and calls onSelect when the box is tapped. The body first packs one change slot per parameter
 * into dirty. It then either skips the whole group, or resolves the defaults and emits a row node
 * holding the checkbox and the text. A closing restart lambda lets Compose rerun this function
 * alone with the last resolved arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.util3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextStyle
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import app.ui.theme.AppColors as Palette
import app.ui.theme.Typography

/**
 * A checkbox with its label in a row: tapping the box runs onSelect. Moved out of UiHelpers.kt
 * (which stays out of the build, see the README), as written there in compiled form.
 */
fun LabeledCheckbox(
    modifier: Modifier?,
    label: String,
    style: TextStyle?,
    checked: Boolean,
    enabled: Boolean,
    onSelect: Function0<*>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val c = composer as Composer
    c.startRestartGroup(1309860417)
    // In defaults, bit 0 marks modifier as omitted, 4 marks style and 0x10 marks enabled. In
    // dirty, the parameter at index i owns bits 3i+1 to 3i+3, so modifier uses 0xe, label 0x70 and
    // onSelect 0x70000.
    val modifierDefault = defaults and 1
    var currentModifier: Modifier?
    var dirty: Int
    if (modifierDefault != 0) {
        // An omitted modifier gets slot value 3 (6 is 3 shifted by one), which marks it static.
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = (if (c.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (c.changed(label)) 32 else 16
    }
    var currentStyle: TextStyle?
    if ((changed and 0x380) == 0) {
        val styleBits: Int
        if ((defaults and 4) == 0) {
            currentStyle = style
            styleBits = if (c.changed(style)) 256 else 128
        } else {
            currentStyle = style
            styleBits = 128
        }
        dirty = dirty or styleBits
    } else {
        currentStyle = style
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (c.changed(checked)) 2048 else 1024
    }
    var isEnabled = enabled
    val enabledDefault = defaults and 0x10
    if (enabledDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or if (c.changed(enabled)) 16384 else 8192
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or if (c.changedInstance(onSelect)) 131072 else 65536
    }
    // The mask keeps bit 0 and the lowest and highest bit of each slot. Equality with 74898
    // (0x12492) needs bit 0 clear and every low bit set with its high bit clear. Only the
    // unchanged (1) and static (3) values pass, so any changed argument or forced run recomposes.
    if ((0x5b6db and dirty) == 74898 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        c.startDefaults()
        val companion = Modifier
        // Bit 0 of changed is set by the restart lambda. If the defaults are still valid, their
        // group is skipped and the earlier resolved values stand. A defaulted style's slot is then
        // cleared, since that value was never compared.
        if ((changed and 1) != 0 && !c.defaultsInvalid) {
            c.skipToGroupEnd()
            dirty = if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty
        } else {
            if (modifierDefault != 0) {
                currentModifier = companion
            }
            if ((defaults and 4) != 0) {
                currentStyle = Typography.bodyStyle(c)
                dirty = dirty and 0x380.inv()
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
        }
        c.endDefaults()
        val centerVertically = Alignment.CenterVertically
        val rowPolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, c, 48)
        val hash = c.compoundKeyHash
        val locals = c.currentCompositionLocalMap
        val materialized = c.materialize(currentModifier ?: Modifier)
        val factory = v1.ComposeUiNodeSetters.newNode
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        J0.ComposeCalls.setNodeProperty(c, rowPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(c, locals, v1.ComposeUiNodeSetters.setCompositionLocals)
        val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
        if (c.inserting || c.rememberedValue() != hash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, c, hash, setKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(c, materialized, v1.ComposeUiNodeSetters.setModifier)
        val muted = Palette.mutedText.value.toLong()
        val colors = checkboxes.CheckboxDefaults.colors(Palette.primary.value.toLong(), muted, muted, c, 438, 0)
        val boxModifier = androidx.compose.foundation.layout.SizeInDp.size(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, 0.0f,
            10f, 0.0f, 11), 12f)
        // The checkbox flags are repacked from dirty. Checked (bits 10-12) drops to its first
        // slot, onSelect (16-18) to its second and enabled (13-15) to its fourth. 0x180 marks
        // boxModifier static in the third.
        val shifted = dirty shr 3
        material.Checkboxes.checkbox(checked, onSelect, boxModifier, isEnabled, colors, c,
            ((dirty shr 9) and 0xe) or 0x180 or ((dirty shr 12) and 0x70) or (shifted and 0x1c00), 16)
        // The label's slot drops to the text call's first slot. The style's slot (bits 7-9) moves
        // up 12 bits into the second flag word.
        z0.TextCalls.text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, currentStyle, c, shifted and 0xe, 0x380000 and (dirty shl 12),
            65534)
        c.endNode()
    }
    val scope = c.endRestartGroup()
    if (scope != null) {
        // The restart passes the resolved modifier, style and enabled, with bit 0 forced on. A
        // rerun therefore recomposes and keeps the same defaults.
        scope.updateScope { cc, _ -> LabeledCheckbox(currentModifier, label, currentStyle, checked, isEnabled, onSelect, cc, updateChangedFlags(changed or 1), defaults) }
    }
}
