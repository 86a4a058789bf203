/*
 * Builds a reminder card and its loading placeholder by driving the Composer by hand. When
 * reminder or onClick changed, ReminderCard emits four nested layout nodes: a clipped, clickable
 * column; an inner padded column holding the title; a row with the weighted body text; and a badge
 * box. ReminderCardPlaceholder emits the same frame with three shimmering blocks sized from the
 * screen width. Both end with a restart lambda so Compose can rerun them alone, and both use
 * clipShape for their rounded corners.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.util3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import app.ui.theme.AppColors as Palette
import app.ui.theme.Typography
import com.lordazo.features.staffhome.domain.model.Reminder

/**
 * A reminder's card on the staff home: its title, its body and a badge; tapping it hands the
 * reminder to onClick. Moved out of UiHelpers.kt (which stays out of the build, see the README),
 * with its loading form, as written there in compiled form.
 */
fun ReminderCard(modifier: Modifier?, reminder: Reminder, onClick: Function1<*, *>, composer: Composer, changed: Int) {
    val c = composer as Composer
    c.startRestartGroup(-1702892162)
    // The modifier slot is forced static (6). Only reminder (32 changed, 16 same) and onClick (256
    // changed, 128 same) can mark the card dirty.
    val dirty = changed or 6 or (if (c.changed(reminder)) 32 else 16) or (if (c.changedInstance(onClick)) 256 else 128)
    val resultModifier: Modifier?
    if ((dirty and 0x2db) == 146 && c.skipping) {
        c.skipToGroupEnd()
        resultModifier = modifier
    } else {
        val padding = 15f
        val companion = Modifier
        val padded = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, padding, 0.0f, padding, padding, 2)
        val corner = 5f
        // The padding sits outside the clip and the background. It therefore shows as a margin
        // around the card, while the 5 dp rounded corners cut the background drawn next.
        val clipped = clipShape(padded, RoundedCornerShape(corner.dp))
        val background = Palette.cardBackground.value.toLong()
        val rectangle = RectangleShape
        val withBackground = androidx.compose.foundation.ModifierCalls.background(clipped, background, rectangle)
        c.startReplaceGroup(1081286264)
        // The remembered click lambda is rebuilt on first composition, or when reminder's slot
        // reads 32 or onClick's reads 256. Otherwise the same instance is reused, so the clickable
        // modifier gets an unchanged lambda.
        val clickChanged = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
        var click = c.rememberedValue()
        if (clickChanged || click === androidx.compose.runtime.Composer.Empty) {
            // The lambda captures the current reminder and hands it to onClick, whose erased type
            // is cast back here.
            click = { (onClick as Function1<Reminder, Any?>).invoke(reminder) }
            c.updateRememberedValue(click)
        }
        val onCardClick = click as Function0<*>
        c.endReplaceGroup()
        val clickable = androidx.compose.foundation.ModifierCalls.clickable(withBackground, false, null, onCardClick, 7)
        val top = Arrangement.Top
        val start = Alignment.Start
        val policy = columnMeasurePolicy(top, start, c, 0)
        val hash = c.compoundKeyHash
        val locals = c.currentCompositionLocalMap
        // materialize resolves the modifier chain against the current composition locals before it
        // is set on the node.
        val materialized = c.materialize(clickable)
        val factory = v1.ComposeUiNodeSetters.newNode
        // Each node opens with createNode on first insertion or useNode when reused. The four
        // nodes nest, so the endNode calls at the bottom close them innermost first: badge box,
        // row, inner column, outer column.
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
        J0.ComposeCalls.setNodeProperty(c, policy, setMeasurePolicy)
        val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
        J0.ComposeCalls.setNodeProperty(c, locals, setLocals)
        val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
        // The key hash is written only on insertion or when the remembered value differs, sparing
        // a setter call on other recompositions.
        if (c.inserting || c.rememberedValue() != hash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, c, hash, setKeyHash)
        }
        val setModifier = v1.ComposeUiNodeSetters.setModifier
        J0.ComposeCalls.setNodeProperty(c, materialized, setModifier)
        // The inner column takes paddings of 15, 15, 15 and 17 dp, then fills the card. It holds
        // the title and then the row.
        val innerModifier = androidx.compose.foundation.layout.PaddingInDp.padding(companion, padding, padding, padding, 17f)
            .then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
        val innerPolicy = columnMeasurePolicy(top, start, c, 0)
        val innerHash = c.compoundKeyHash
        val innerLocals = c.currentCompositionLocalMap
        val innerMaterialized = c.materialize(innerModifier)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        J0.ComposeCalls.setNodeProperty(c, innerPolicy, setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(c, innerLocals, setLocals)
        if (c.inserting || c.rememberedValue() != innerHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerHash, c, innerHash, setKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(c, innerMaterialized, setModifier)
        // The title uses the bold body style. The zero flag words leave every argument to be
        // compared by the text call.
        z0.TextCalls.text(reminder.title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, Typography.bodyBold(c), c, 0, 0,
            65534)
        val bottom = Alignment.Bottom
        val spaceBetween = Arrangement.SpaceBetween
        val rowPadding = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, 8f, 0.0f, 0.0f, 13)
        val weight = 1.0f
        // A full-width row with an 8 dp padding lays out the body and the badge with SpaceBetween
        // and bottom alignment.
        val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(rowPadding, 1.0f)
        val rowPolicy = rowMeasurePolicy(spaceBetween, bottom, c, 54)
        val rowHash = c.compoundKeyHash
        val rowLocals = c.currentCompositionLocalMap
        val rowMaterialized = c.materialize(rowModifier)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        J0.ComposeCalls.setNodeProperty(c, rowPolicy, setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(c, rowLocals, setLocals)
        if (c.inserting || c.rememberedValue() != rowHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, c, rowHash, setKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(c, rowMaterialized, setModifier)
        val body = reminder.body
        val bodyStyle = Typography.bodyStyle(c)
        val bodyModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, 0.0f, 0.0f, 2f, 7)
        if (!(1.0f > 0.0)) {
            val message = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // The body has weight 1 with fill on, so it takes all the width the unweighted badge
        // leaves, which puts the badge at the row's end.
        z0.TextCalls.text(body, bodyModifier.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)), 0L, 0L,
            0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, c, 0, 0, 65532)
        val center = Alignment.Center
        // The badge box is fixed at 50 by 24 dp, clipped to the same 5 dp corners and filled with
        // the primary color. Its centered box policy places the label in the middle.
        val badgeModifier = androidx.compose.foundation.ModifierCalls.background(clipShape(companion.size(50f.dp, 24f.dp),
            RoundedCornerShape(corner.dp)), Palette.primary.value.toLong(), rectangle)
        val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
        val boxHash = c.compoundKeyHash
        val boxLocals = c.currentCompositionLocalMap
        val boxMaterialized = c.materialize(badgeModifier)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        J0.ComposeCalls.setNodeProperty(c, boxPolicy, setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(c, boxLocals, setLocals)
        if (c.inserting || c.rememberedValue() != boxHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxHash, c, boxHash, setKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(c, boxMaterialized, setModifier)
        // The badge label comes from a string resource and uses the button text style.
        val badge = resources.stringResource(c, 2131952308)
        val badgeStyle = Typography.buttonStyle(c)
        z0.TextCalls.text(badge, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, corner, 0.0f, 2), 0L, 0L, 0L, null, null, 0L, 0, false,
            0, 0, null, badgeStyle, c, 48, 0, 65532)
        c.endNode()
        c.endNode()
        c.endNode()
        c.endNode()
        // This is the modifier the restart lambda passes on.
        resultModifier = companion
    }
    val scope = c.endRestartGroup()
    if (scope != null) {
        // The rerun sets bit 0 of changed, which forces this card to recompose.
        scope.updateScope { cc, _ -> ReminderCard(resultModifier, reminder, onClick, cc, updateChangedFlags(changed or 1)) }
    }
}

/** The reminder card's loading form: the title, body and badge as pulsing blocks. */
fun ReminderCardPlaceholder(modifier: Modifier?, composer: Composer, changed: Int) {
    val c = composer as Composer
    c.startRestartGroup(-818120290)
    val resultModifier: Modifier?
    if (((changed or 6) and 0xb) == 2 && c.skipping) {
        c.skipToGroupEnd()
        resultModifier = modifier
    } else {
        // The screen width in dp sizes the blocks: the title block is 100 dp narrower and the body
        // block 200 dp narrower. On a 360 dp screen they are 260 and 160 dp.
        val screenWidth = c.consume(LocalConfiguration).screenWidthDp.toFloat()
        val padding = 15f
        val companion = Modifier
        resultModifier = companion
        // The frame matches the card's outer column (padding, 5 dp clip, card background) but has
        // no click handler.
        val cardModifier = androidx.compose.foundation.ModifierCalls.background(clipShape(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, padding, 0.0f,
            padding, padding, 2), RoundedCornerShape(5f.dp)), Palette.cardBackground.value.toLong(), RectangleShape)
        val top = Arrangement.Top
        val start = Alignment.Start
        val policy = columnMeasurePolicy(top, start, c, 0)
        val hash = c.compoundKeyHash
        val locals = c.currentCompositionLocalMap
        val materialized = c.materialize(cardModifier)
        val factory = v1.ComposeUiNodeSetters.newNode
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
        J0.ComposeCalls.setNodeProperty(c, policy, setMeasurePolicy)
        val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
        J0.ComposeCalls.setNodeProperty(c, locals, setLocals)
        val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
        if (c.inserting || c.rememberedValue() != hash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(hash, c, hash, setKeyHash)
        }
        val setModifier = v1.ComposeUiNodeSetters.setModifier
        J0.ComposeCalls.setNodeProperty(c, materialized, setModifier)
        val innerModifier = androidx.compose.foundation.layout.PaddingInDp.padding(companion, padding, padding, padding, 17f)
            .then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
        val innerPolicy = columnMeasurePolicy(top, start, c, 0)
        val innerHash = c.compoundKeyHash
        val innerLocals = c.currentCompositionLocalMap
        val innerMaterialized = c.materialize(innerModifier)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        J0.ComposeCalls.setNodeProperty(c, innerPolicy, setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(c, innerLocals, setLocals)
        if (c.inserting || c.rememberedValue() != innerHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(innerHash, c, innerHash, setKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(c, innerMaterialized, setModifier)
        skeleton.Effects.shimmerBox(null, screenWidth - 100, 20f, c, 384, 1)
        val bottom = Alignment.Bottom
        val spaceBetween = Arrangement.SpaceBetween
        val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(companion, 0.0f, 8f,
            0.0f, 0.0f, 13), 1.0f)
        val rowPolicy = rowMeasurePolicy(spaceBetween, bottom, c, 54)
        val rowHash = c.compoundKeyHash
        val rowLocals = c.currentCompositionLocalMap
        val rowMaterialized = c.materialize(rowModifier)
        c.startReusableNode()
        if (c.inserting) {
            c.createNode(factory)
        } else {
            c.useNode()
        }
        J0.ComposeCalls.setNodeProperty(c, rowPolicy, setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(c, rowLocals, setLocals)
        if (c.inserting || c.rememberedValue() != rowHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, c, rowHash, setKeyHash)
        }
        J0.ComposeCalls.setNodeProperty(c, rowMaterialized, setModifier)
        skeleton.Effects.shimmerBox(null, screenWidth - 200, 18f, c, 384, 1)
        // The badge block is fixed at 72 by 24 dp, whatever the screen width.
        skeleton.Effects.shimmerBox(null, 72f, 24f, c, 432, 1)
        // Only three nodes are open here (outer column, inner column, row), so there are three
        // endNode calls.
        c.endNode()
        c.endNode()
        c.endNode()
    }
    val scope = c.endRestartGroup()
    if (scope != null) {
        // The rerun sets bit 0 of changed, forcing the placeholder to recompose.
        scope.updateScope { cc, _ -> ReminderCardPlaceholder(resultModifier, cc, updateChangedFlags(changed or 1)) }
    }
}

/**
 * Wraps Modifier.clip so the card, its badge and the placeholder share one call for their rounded
 * corners.
 */
private fun clipShape(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
