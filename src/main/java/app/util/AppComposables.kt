/*
 * Builds several app composables directly on the Compose runtime, each taking a composer and a
 * changed mask (some also a defaults mask) in place of an ordinary composable call. Every function
 * opens a restart group under its own fixed key, may skip its body when the masks and the
 * composer.changed checks show nothing new, and emits its layout either through a card or through
 * row and column nodes that it creates and fills by hand. On leaving, each registers a lambda that
 * calls it again with the same arguments when its scope must recompose. Nodes opened with
 * startReusableNode must be closed by endNode in reverse order, inside the restart group.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("AppComposablesKt")

package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.unit.dp
import com.lordazo.features.candidatecore.domain.model.Job
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import app.ui.support.MeasurePolicies.rowMeasurePolicy
import app.ui.theme.AppColors
import z0.TextCalls

// The composables of AppComposablesKt.kt that the app's files call, moved out whole: that file
// stays out of the build (see left-out.txt), as it also holds copies of libraries' internals.

/** The back arrow's vector, built by the top bar's icon slot (IconSlotLambda kind 1) on first use. */
@JvmField
var cachedArrowBack: ImageVector? = null

fun RoundedBox(modifier: Modifier?, width: Float, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.Composer
    // The group key must stay fixed for this call site, since the runtime matches this group's
    // remembered slots by it across recompositions.
    composer.startRestartGroup(-1488400890)
    var currentModifier = modifier
    // The or'ed 6 sets bits 1 and 2, and 0x5b keeps bits 0, 1, 3, 4 and 6. The result is 18 (2 +
    // 16) only when composer.changed(width) is false and changed has bits 0, 3 and 6 clear.
    if (((changed or 6 or (if (composer.changed(width)) 32 else 16)) and 0x5b) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // One value gives both the corner radius (as dp) and the card's elevation, so changing it
        // changes both.
        val elevation = 5f
        p5.MaterialCard.card(null, RoundedCornerShape(elevation.dp), 0L, null, elevation,
            R0.ComposableLambdaCalls.rememberComposableLambda(2146923305, Db.LoadingCardBody(5, width), composer), composer, 1769472, 29)
        // currentModifier becomes Modifier only on the composing path; after a skip, the restart
        // lambda gets the caller's modifier as it came.
        currentModifier = Modifier
    }

    // endRestartGroup gives null when the group needs no restart scope; otherwise the registered
    // lambda reruns RoundedBox with the same width and changed mask.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(app.jobs.ui.PanelContentLambda(currentModifier, width, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

fun HomeTopBar(
    showChatIcon: Boolean,
    showBackIcon: Boolean,
    showMenuIcon: Boolean,
    showCloseIcon: Boolean,
    titleClickable: Boolean,
    showTitleDropdown: Boolean,
    onTitlePressed: Function1<*, *>,
    onNavigationIconPressed: () -> Unit,
    showNotificationIcon: Boolean,
    showSwitchRoleIcon: Boolean,
    showProfileIcon: Boolean,
    onChatIconPressed: () -> Unit,
    onNotificationPressed: () -> Unit,
    onSwitchRolePressed: () -> Unit,
    onProfileIconPressed: () -> Unit,
    notificationBadgeCount: String,
    chatBadgeCount: String,
    title: String,
    elevation: Float,
    backgroundBrush: Brush?,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(682338607)
    // Each parameter owns a three-bit slot, the first starting at bit 1. composer.changed picks
    // the slot's higher bit when the value differs from the last composition, and the lower bit
    // otherwise. Ten parameters fill one Int, so the twenty need dirty and dirty1. Example: an
    // unchanged showChatIcon gives 2 and a changed showBackIcon gives 32. Only dirty folds in the
    // caller's changed mask.
    val dirty = changed or (if (composer.changed(showChatIcon)) 4 else 2) or
        (if (composer.changed(showBackIcon)) 32 else 16) or
        (if (composer.changed(showMenuIcon)) 256 else 128) or
        (if (composer.changed(showCloseIcon)) 2048 else 1024) or
        (if (composer.changed(titleClickable)) 16384 else 8192) or
        (if (composer.changed(showTitleDropdown)) 131072 else 65536) or
        (if (composer.changedInstance(onTitlePressed)) 1048576 else 524288) or
        (if (composer.changedInstance(onNavigationIconPressed)) 8388608 else 4194304) or
        (if (composer.changed(showNotificationIcon)) 67108864 else 33554432) or
        (if (composer.changed(showSwitchRoleIcon)) 536870912 else 268435456)
    // Same slots for the second ten parameters. The negated tests for showProfileIcon and
    // onChatIconPressed still map a change to the higher bit (4 and 32). Unlike dirty, dirty1
    // ignores the caller's marks.
    val dirty1 = (if (!composer.changed(showProfileIcon)) 2 else 4) or
        (if (!composer.changedInstance(onChatIconPressed)) 16 else 32) or
        (if (composer.changedInstance(onNotificationPressed)) 256 else 128) or
        (if (composer.changedInstance(onSwitchRolePressed)) 2048 else 1024) or
        (if (composer.changedInstance(onProfileIconPressed)) 16384 else 8192) or
        (if (composer.changed(notificationBadgeCount)) 131072 else 65536) or
        (if (composer.changed(chatBadgeCount)) 1048576 else 524288) or
        (if (composer.changed(title)) 8388608 else 4194304) or
        (if (composer.changed(elevation)) 67108864 else 33554432) or
        (if (composer.changed(backgroundBrush)) 536870912 else 268435456)
    // 306783378 is 0x12492492, the value 2 in each of ten three-bit slots, and the mask keeps the
    // low two bits of every slot. So this branch is taken only when every parameter above produced
    // its lower value (2, 16, 128, … rather than 4, 32, 256, …) and composer.skipping also holds.
    if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x5b6db6db) == 306783378 && composer.skipping) {
        // skipToGroupEnd leaves the bar as it was last composed; the restart scope below is still
        // registered.
        composer.skipToGroupEnd()
    } else {
        val emptyModifier = Modifier
        // Without a navigation icon the title takes the full width
        val titleModifier = if (!showBackIcon && !showMenuIcon && !showCloseIcon) {
            // fillMaxWidth followed by wrapContentWidth centres the title across the bar. Both
            // branches give the same padding, so the two cases differ only in that centring.
            androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
                    androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(emptyModifier, 0.0f, 0.0f, 16f, 0.0f, 11), 1.0f
                ).wrapContentWidth()
        } else {
            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(emptyModifier, 0.0f, 0.0f, 16f, 0.0f, 11)
        }
        // With a brush, the bar paints that brush; without one, it paints AppColors.primary on a
        // rectangle. statusBarsPadding then insets the bar's content below the status bar.
        val barModifier = (
            if (backgroundBrush != null) emptyModifier.background(backgroundBrush)
            else androidx.compose.foundation.ModifierCalls.background(emptyModifier, AppColors.primary.value.toLong(), RectangleShape)
        ).statusBarsPadding()
        // The replace group fences the conditional remember below. When the icon flags switch
        // between none and some, the remembered lambda's slot is replaced rather than read out of
        // line.
        composer.startReplaceGroup(-1178200470)
        // Null when none of menu, back or close is shown. This is the same test that widened the
        // title, so the bar then has no navigation slot.
        val navigationIcon = if (!showMenuIcon && !showBackIcon && !showCloseIcon) null
        else R0.ComposableLambdaCalls.rememberComposableLambda(-470425703, Rd.NavigationIconContent(showMenuIcon, onTitlePressed, onNavigationIconPressed, showBackIcon, showCloseIcon), composer)
        composer.endReplaceGroup()
        // Transparent under a brush, so the brush drawn by barModifier shows through; otherwise
        // the same primary colour as the fallback background.
        val backgroundColor = if (backgroundBrush != null) Color.Transparent.value.toLong() else AppColors.primary.value.toLong()
        // The last argument shifts dirty1 right by 6. This moves elevation's slot (bits 25 to 27)
        // to bits 19 to 21, which 0x380000 keeps, and these are the only change bits forwarded
        // next to the fixed 0xc06. Example: a changed elevation sets bit 26 of dirty1, which
        // arrives as bit 20 (0x100000).
        z0.TopAppBarCalls.topAppBar(
            R0.ComposableLambdaCalls.rememberComposableLambda(1114342131, Bc.TopBarTitle(titleModifier, onTitlePressed, titleClickable, title, showTitleDropdown), composer),
            barModifier, navigationIcon,
            R0.ComposableLambdaCalls.rememberComposableLambda(1209499678,
                gb.HomeTopBarActions(showSwitchRoleIcon, onTitlePressed, onSwitchRolePressed, showChatIcon, chatBadgeCount,
                    onChatIconPressed, showNotificationIcon, notificationBadgeCount, onNotificationPressed,
                    showProfileIcon, onProfileIconPressed), composer),
            backgroundColor, 0L, elevation, composer, ((dirty1 shr 6) and 0x380000) or 0xc06
        )
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Captures all twenty parameters and the caller's original changed rather than dirty, so a
        // restart runs every comparison again.
        scope.updateScope(app.ui.appbar.ScaffoldContentLambda(showChatIcon, showBackIcon, showMenuIcon, showCloseIcon, titleClickable, showTitleDropdown,
            onTitlePressed, onNavigationIconPressed, showNotificationIcon, showSwitchRoleIcon, showProfileIcon,
            onChatIconPressed, onNotificationPressed, onSwitchRolePressed, onProfileIconPressed,
            notificationBadgeCount, chatBadgeCount, title, elevation, backgroundBrush, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

fun ContentCard(
    modifier: Modifier?,
    height: Float,
    content: ComposableLambda,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int) {
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(-1682333066)
    // Bit 0 of defaults marks modifier as omitted, and bit 1 marks height as omitted. An omitted
    // parameter's passed value is ignored and replaced before layout.
    val modifierDefault = defaults and 1
    // An omitted modifier needs no comparison: or-ing 6 sets bits 1 and 2 of its slot, which the
    // skip test reads as unchanged.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else {
        (if (composer.changed(modifier)) 4 else 2) or changed
    }
    val heightDefault = defaults and 2
    if (heightDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(height)) 32 else 16)
    }
    var currentModifier = modifier
    var currentHeight = height
    // 0x2db keeps bits 0, 1, 3, 4, 6, 7 and 9, and 146 is bits 1, 4 and 7. So the body is skipped
    // only when modifier and height count as unchanged, the caller marked content (bit 7)
    // unchanged, bits 0, 3, 6 and 9 are clear, and composer.skipping holds. A changed height sets
    // 32 without 16, which forces the body.
    if ((dirty and 0x2db) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            currentModifier = Modifier
        }
        if (heightDefault != 0) {
            // The defaults of Modifier and 55 are applied only on this path. The restart lambda
            // gets them together with the same defaults mask, so it replaces them again.
            currentHeight = 55f
        }
        val arrangement = Arrangement.Center
        // currentModifier!! throws when the caller passes null without bit 0 of defaults. The
        // column fills the width, takes currentHeight, and paints AppColors.background on a
        // rectangle.
        val columnModifier = androidx.compose.foundation.ModifierCalls.background(
            androidx.compose.foundation.layout.SizeInDp.height(
                androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(currentModifier!!, 1.0f), currentHeight
            ), AppColors.background.value.toLong(), RectangleShape
        )
        // Arrangement.Center centres the content vertically within the fixed height, and children
        // align to the start.
        val columnPolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer, 6)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materializeModifier(columnModifier)
        val nodeConstructor = v1.ComposeUiNodeSetters.newNode
        // The node is created only on the first composition (inserting); later passes reuse it,
        // and each property below is written through setNodeProperty.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composer, columnLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
        val setCompositeHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
        // The compound key hash is written on insertion, or when it differs from the value
        // remembered in the slot, so an unchanged hash costs no write.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnHash, composer, columnHash, setCompositeHash)
        }
        J0.ComposeCalls.setNodeProperty(composer, columnMaterialized, v1.ComposeUiNodeSetters.setModifier)
        // content runs between the node's start and endNode, so whatever it emits becomes this
        // column's children.
        content.invoke(composer, 6)
        composer.endNode()
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Receives the possibly defaulted modifier and height, together with the caller's changed
        // and defaults.
        scope.updateScope(app.dashboard.viewmodel.ContentLambda(currentModifier, currentHeight, content, changed, defaults, 0) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

fun JobItemCard(
    item: Job,
    status: String,
    averageJobRatingValue: Float,
    onTap: (Job) -> Unit,
    onSave: Function2<*, *, *>,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.Composer
    // There is no skip test here, so every pass rebuilds the card whatever changed says.
    composer.startRestartGroup(-802579168)

    // As in RoundedBox, one value of 5 gives both the corner radius and the elevation.
    val elevation = 5f
    val shape = RoundedCornerShape(elevation.dp)
    val bgColorToUse = AppColors.background.value.toLong()
    val rectangleShape = RectangleShape
    // The clickable wraps a background of AppColors.background. Its handler is built from onTap
    // and item, and the card body from the rating, item, status and onSave.
    p5.MaterialCard.card(
        androidx.compose.foundation.ModifierCalls.clickable(
            androidx.compose.foundation.ModifierCalls.background(Modifier, bgColorToUse, rectangleShape), false, null,
            L9.TapWithValue(onTap, item, 2), 7
        ), shape, 0L, null, elevation,
        R0.ComposableLambdaCalls.rememberComposableLambda(-721595709, R9.JobItemCardBody(averageJobRatingValue, item, status, onSave), composer), composer, 1769472, 28
    )

    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Passes the caller's changed as it came, with the same item and handlers.
        scope.updateScope(app.jobs.ui.JobItemLambda(item, status, averageJobRatingValue, onTap, onSave, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
    }
}

fun ShimmerPlaceholder(modifier: Modifier?, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(936817997)
    var currentModifier = modifier
    // Or-ing 6 sets bits 1 and 2 of the modifier slot, and 0xb keeps bits 0, 1 and 3. The result
    // is 2 only when changed has bits 0 and 3 clear, and the body is skipped only if
    // composer.skipping also holds.
    if (((changed or 6) and 0xb) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val screenWidthDp = (composer.consume(androidx.compose.ui.platform.LocalConfiguration) as android.content.res.Configuration).screenWidthDp.toFloat()
        val rowArrangement = Arrangement.SpaceBetween
        val emptyModifier = Modifier
        val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(emptyModifier, 1.0f)
        // A top-aligned row that fills the width and spreads its children with SpaceBetween.
        val rowPolicy = rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 6)
        val rowHash = composer.compoundKeyHash
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = composer.materializeModifier(rowModifier)
        val nodeConstructor = v1.ComposeUiNodeSetters.newNode
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
        J0.ComposeCalls.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
        val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
        J0.ComposeCalls.setNodeProperty(composer, rowLocals, setLocals)
        val setCompositeHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != rowHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, composer, rowHash, setCompositeHash)
        }
        val setModifier = v1.ComposeUiNodeSetters.setModifier
        J0.ComposeCalls.setNodeProperty(composer, rowMaterialized, setModifier)

        val padding = 15f
        // The column takes 70% of the screen width and padding 15 on three sides. Mask 4 leaves
        // the third size at its default.
        val columnModifier = androidx.compose.foundation.layout.SizeInDp.width(
            androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(emptyModifier, padding, padding, 0.0f, padding, 4),
            0.7f * screenWidthDp
        )
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val columnHash = composer.compoundKeyHash
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = composer.materializeModifier(columnModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composer, columnLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnHash, composer, columnHash, setCompositeHash)
        }
        J0.ComposeCalls.setNodeProperty(composer, columnMaterialized, setModifier)

        val lineWidth = screenWidthDp * 0.6f
        val lineHeight = 20f
        // The first placeholder line, 60% of the screen width by 20 high, with no modifier.
        Ae.ListCalls.placeholderLine(null, lineWidth, lineHeight, composer, 384, 1)
        val topPadding = 4f
        val secondLineModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(emptyModifier, 0.0f, topPadding, 0.0f, 0.0f, 13)
        // From here currentModifier is Modifier, which the restart lambda also receives.
        currentModifier = emptyModifier
        // Three more lines follow, each padded 4 on top in the same way as ShiftCard's topPadding.
        Ae.ListCalls.placeholderLine(secondLineModifier, lineWidth, lineHeight, composer, 390, 0)
        Ae.ListCalls.placeholderLine(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(currentModifier, 0.0f, topPadding, 0.0f, 0.0f, 13), lineWidth, lineHeight, composer, 390, 0)
        Ae.ListCalls.placeholderLine(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(currentModifier, 0.0f, topPadding, 0.0f, 0.0f, 13), lineWidth, lineHeight, composer, 390, 0)
        // The first endNode closes the column and the second closes the row, the reverse of their
        // opening order.
        composer.endNode()
        composer.endNode()
    }

    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Calls ShimmerPlaceholder again with 1 or'ed into changed before updateChangedFlags.
        scope.updateScope { c, _ -> ShimmerPlaceholder(currentModifier, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}

/** [ShiftCard] for Kotlin composables, which name it without a composer. */
@androidx.compose.runtime.Composable
@JvmName("ShiftCardContent")
fun ShiftCard(item: com.lordazo.features.core.domain.model.Shift, onClick: (Any?) -> Any?) =
    ShiftCard(item, onClick, androidx.compose.runtime.currentComposer, 0)

/** A shift's row: the associate and date, the shift pattern, site and role; a tap hands the shift to [onClick]. */
fun ShiftCard(item: com.lordazo.features.core.domain.model.Shift, onClick: (Any?) -> Any?, rawComposer: androidx.compose.runtime.Composer, changed: Int) {
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(-1066188661)
    val screenWidthDp = (composer.consume(androidx.compose.ui.platform.LocalConfiguration) as android.content.res.Configuration).screenWidthDp.toFloat()
    val rowArrangement = Arrangement.SpaceBetween
    // A selected shift gets AppColors.selectedBackground, and any other shift gets the card
    // background.
    val bgColorToUse = if (item.isSelected) AppColors.selectedBackground.value.toLong() else AppColors.cardBackground.value.toLong()
    val rectangleShape = RectangleShape
    val emptyModifier = Modifier
    // The whole row is clickable, and a tap passes this row's item to onClick. The row fills the
    // width over the background colour.
    val rowModifier = androidx.compose.foundation.ModifierCalls.clickable(
        androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
            androidx.compose.foundation.ModifierCalls.background(emptyModifier, bgColorToUse, rectangleShape), 1.0f
        ), false, null, { onClick(item) }, 7
    )
    val rowPolicy = rowMeasurePolicy(rowArrangement, Alignment.Top, composer, 6)
    val rowHash = composer.compoundKeyHash
    val rowLocals = composer.currentCompositionLocalMap
    val rowMaterialized = composer.materializeModifier(rowModifier)
    val nodeConstructor = v1.ComposeUiNodeSetters.newNode
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    val setMeasurePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
    J0.ComposeCalls.setNodeProperty(composer, rowPolicy, setMeasurePolicy)
    val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
    J0.ComposeCalls.setNodeProperty(composer, rowLocals, setLocals)
    val setCompositeHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != rowHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowHash, composer, rowHash, setCompositeHash)
    }
    val setModifier = v1.ComposeUiNodeSetters.setModifier
    J0.ComposeCalls.setNodeProperty(composer, rowMaterialized, setModifier)

    val padding = 15f
    // The text column takes 70% of the screen width with padding 15 on three sides, the same size
    // as ShimmerPlaceholder's column, so the placeholder lines up with the real card.
    val columnModifier = androidx.compose.foundation.layout.SizeInDp.width(
        androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(emptyModifier, padding, padding, 0.0f, padding, 4),
        screenWidthDp * 0.7f
    )
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
    val columnHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val columnMaterialized = composer.materializeModifier(columnModifier)
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setMeasurePolicy)
    J0.ComposeCalls.setNodeProperty(composer, columnLocals, setLocals)
    if (composer.inserting || composer.rememberedValue() != columnHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnHash, composer, columnHash, setCompositeHash)
    }
    J0.ComposeCalls.setNodeProperty(composer, columnMaterialized, setModifier)

    val date = item.date
    val timeZone: java.time.ZoneId = app.roster.options.RosterFormOptions.singaporeZone
    // Dates are formatted as "dd MMM yyyy" in Singapore's zone, not the device zone.
    val formattedDate = app.ui.dialog.DateTimeUtils.formatIsoDateTime(date, "dd MMM yyyy", true, timeZone)
    // The first line joins the associate's name and the formatted date as "name (date)" in the
    // 14sp primary medium style.
    TextCalls.text(item.associateName + " (" + formattedDate + ")", null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
        app.ui.theme.Typography.textStyle14PrimaryMedium(composer), composer, 0, 0, 65534)
    val topPadding = 4f
    // The next three lines (pattern, site and role) each sit 4 below the previous one. The pattern
    // uses the primary 12sp style, and site and role use the secondary one.
    TextCalls.text(item.localizedShiftPatternName, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(emptyModifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, app.ui.theme.Typography.textStyle12Primary(composer), composer, 48, 0, 65532)
    TextCalls.text(item.siteName, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(emptyModifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, app.ui.theme.Typography.textStyle12Secondary(composer), composer, 48, 0, 65532)
    TextCalls.text(item.role, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(emptyModifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
        0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, app.ui.theme.Typography.textStyle12Secondary(composer), composer, 48, 0, 65532)

    // The restart scope comes from this call. ShiftCard has no skip test, so every pass recomposes
    // the whole row.
    val scope = n.ComposerSteps.endGroupsAndRestart(composer, true, true)
    if (scope != null) {
        // Calls ShiftCard again with the same item and onClick, and with 1 or'ed into changed.
        scope.updateScope { c, _ -> ShiftCard(item, onClick, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}

fun CoursesTabContent(
    selectedTab: Int,
    isBusy: Boolean,
    isError: Boolean,
    courses: List<*>,
    internalCoursesSectionLazyListState: androidx.compose.foundation.lazy.LazyListState,
    externalCoursesSectionLazyListState: androidx.compose.foundation.lazy.LazyListState,
    currentTabValueChange: (Int) -> Unit,
    updateCoursesData: Function1<*, *>,
    primaryCourses: app.navigation.routes.NavActionHandler,
    secondaryCourses: app.navigation.routes.NavActionHandler,
    rawComposer: androidx.compose.runtime.Composer,
    changed: Int) {
    // Two titles, read from string resources by id, become the tab labels; index 0 is the first
    // tab.
    val tabTitles = arrayOfNulls<String>(2)
    val composer = rawComposer as androidx.compose.runtime.Composer
    composer.startRestartGroup(-221449398)
    tabTitles[0] = Ng.ScreenCalls.stringResource(composer, 2131952394)
    tabTitles[1] = Ng.ScreenCalls.stringResource(composer, 2131952225)
    val titles = zg.ArrayCopies.toList(tabTitles)
    // The tab row and the pager both get this one pager state, so a tab change and a swipe move
    // the same state.
    val pagerState = app.compose.helpers.PagerStates.rememberPager(selectedTab, Ad.TabPageCount(23, titles), composer, 0, 2)
    // Mask 13 leaves only the second size given, so there is 10 above the column, which then fills
    // the available area.
    val columnModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 10f, 0.0f, 0.0f, 13)
        .then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
    val columnHash = composer.compoundKeyHash
    val columnLocals = composer.currentCompositionLocalMap
    val columnMaterialized = composer.materializeModifier(columnModifier)
    val nodeConstructor = v1.ComposeUiNodeSetters.newNode
    composer.startReusableNode()
    if (composer.inserting) {
        composer.createNode(nodeConstructor)
    } else {
        composer.useNode()
    }
    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
    J0.ComposeCalls.setNodeProperty(composer, columnLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
    val setCompositeHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != columnHash) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnHash, composer, columnHash, setCompositeHash)
    }
    J0.ComposeCalls.setNodeProperty(composer, columnMaterialized, v1.ComposeUiNodeSetters.setModifier)

    // Tab taps are handed to currentTabValueChange, with the titles and the shared pager state.
    F.ScreenWidgets.pagerTabRow(titles, pagerState, false, false, currentTabValueChange, composer, 0, 25)

    // The page content captures the courses, the busy and error flags, both list states, the two
    // handlers (secondaryCourses before primaryCourses) and updateCoursesData.
    p0.HorizontalPagerCalls.horizontalPager(pagerState, null, null, null, 0.0f, null, null, false, null, null,
        R0.ComposableLambdaCalls.rememberComposableLambda(2111949922,
            Wd.CoursesPagerContent(courses, isBusy, isError, internalCoursesSectionLazyListState, secondaryCourses, primaryCourses,
                externalCoursesSectionLazyListState, updateCoursesData), composer), composer, 0, 8190)
    // Closes the column after the pager, so the tab row and the pager are its two children.
    composer.endNode()

    val scope = composer.endRestartGroup()
    if (scope != null) {
        // CoursesTabContent has no skip test, so each restart rebuilds the tabs and the pager from
        // the captured arguments.
        scope.updateScope(Wd.CoursesTabContentRestart(selectedTab, isBusy, isError, courses, internalCoursesSectionLazyListState,
            externalCoursesSectionLazyListState, currentTabValueChange, updateCoursesData, primaryCourses,
            secondaryCourses, changed))
    }
}
