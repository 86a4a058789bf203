/*
 * Holds one Function2 whose behaviour is picked by caseIndex, using two captured values, primary
 * and secondary, that each case casts to the types it needs. Case 0 is a route check: it treats p1
 * and p2 as Route values and returns a Boolean. Every other case treats p1 as the Composer and p2
 * as the changed bitmask, emits UI and returns Unit. Each composable case first tries to skip,
 * then lays out nodes in a fixed start, create-or-reuse, set-properties, endNode order, and keeps
 * its callbacks in replace groups. A caseIndex paired with the wrong kind of values throws a
 * ClassCastException when the lambda is invoked.
 */
package app.callbacks

import actions.BoundLambda
import actions.ContentLambda
import actions.StateLambda
import android.graphics.Bitmap
import announcements.AnnouncementHandler
import buttons.Buttons
import clicks.ClickLambda
import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.ShiftAvailability
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.core.domain.model.UserGuide
import com.lordazo.features.settings.domain.model.FaqCategory
import com.lordazo.features.staffcore.domain.model.Description
import com.lordazo.features.staffhome.domain.model.Announcement
import dates.DateFormats
import edits.ValueLambda
import faqitems.FaqItems
import faqs.FaqHandler
import files.FileType
import handlers.HandlerLambda
import images.RemoteImages
import inputs.TextFields
import java.time.LocalDateTime
import keyboard.KeyboardLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.layout.rowMeasurePolicy
import listcontent.ListContentSingletons
import lists.ListRenderer
import listscreen.ListScreenState
import loading.LoadingViewModel
import preferences.AppPreferences
import routes.Route
import routes.RouteKey
import selection.IndexLambda
import sheets.SheetContent
import sheets.SheetController
import sheets.SheetLambda
import shiftcards.ShiftCards
import shiftlist.ShiftLists
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import timepicker.TimePickers
import ui.UiHelpers
import userguides.GuidePageLambda
import vouchers.VoucherClickLambda
import vouchers.VoucherDrawLambda
import vouchers.VoucherSingletons
import z0.IconCalls
import z0.TextCalls
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

/**
 * Compose content lambdas shared by several screens; [caseIndex] selects which one runs,
 * [primary] and [secondary] hold the values it captured.
 */
class ScreenLambda(
    @JvmField val caseIndex: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Secondary constructor for the voucher card. It fixes caseIndex to 8 and stores the voucher
     * as primary and the click callback as secondary, the same order in which case 8 casts them
     * back, so callers cannot swap the two.
     */
    constructor(voucher: Voucher, onVoucherClick: Function1<*, *>) : this(8, voucher, onVoucherClick)

    /**
     * Case 11 body. Emits a full-width box 55 high, clipped to a shape rounded by 5 and filled
     * with the surface colour, which runs the remembered click action built from primary. Inside
     * is a row built from SpaceBetween that holds the Description text from secondary and a
     * trailing icon. Returns Unit, like every composable case.
     */
    private fun renderDescriptionCard(p1: Any?, p2: Any?): Any {
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = (p2 as Number).toInt()
        val onClick = primary as Function0<*>
        // Skip test shared by every composable case. The caller's changed bits are masked with
        // 0xb, binary 1011. A result of 2 together with a skipping composer means this block's
        // inputs did not change, so the whole group is skipped and the nodes emitted last time
        // stay as they are. Example: changed 6 is 0110, and masking gives 0010, which is 2, so the
        // block may skip. Changed 0 masks to 0, so the block always recomposes.
        if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // Modifier here is the empty companion, and each modifier chain below starts from it,
            // so every chain is built fresh instead of extending a shared one.
            val modifier = Modifier
            // The width fills the parent at fraction 1.0 before the fixed height of 55 is applied,
            // so the card is as wide as its container whatever the length of the text.
            val cardSize = androidx.compose.foundation.layout.SizeInDp.height(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f), 55f)
            val smallSpacing = 5f
            // The clip comes before the background, so the surface colour is painted inside the
            // rounded outline. The background can use RectangleShape because the clip already cuts
            // the corners.
            val cardBackground = androidx.compose.foundation.ModifierCalls.background(v5.ListStateViews.clip(cardSize, s0.RoundedShapes.rounded(smallSpacing)), AppColors.surface, androidx.compose.ui.graphics.RectangleShape)
            val composerImpl = composer as androidx.compose.runtime.Composer
            // Fixed group key for the remembered click action. It must stay constant and unique
            // within this lambda, so that the remembered slot lines up with the same call site on
            // every recomposition. A different key discards the value stored earlier.
            composerImpl.startReplaceGroup(-258439363)
            // A new HandlerLambda is built and handed to g0 only when g(onClick) is true or M()
            // returns the androidx.compose.runtime.Composer.Empty marker. Otherwise the value M() returned is reused, so a
            // different onClick always gets a fresh action.
            val onClickChanged = composerImpl.changed(onClick)
            var remembered = composerImpl.rememberedValue()
            if (onClickChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                remembered = HandlerLambda(0, onClick)
                composerImpl.updateRememberedValue(remembered)
            }
            // Cast back to a no-argument function so it can be passed as the click handler of
            // clickable.
            val clickAction = remembered as Function0<*>
            // The group is closed before any node work, so only the remembered action sits inside
            // this replace group.
            composerImpl.endReplaceGroup()
            // clickable is chained after clip and background, so the tap area is the clipped,
            // coloured card.
            val cardModifier = androidx.compose.foundation.ModifierCalls.clickable(cardBackground, false, null, clickAction, 7)
            val description = secondary as Description
            // Box policy with TopStart alignment and false as its second argument. The row below
            // is the box's only child.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            // The key hash, the composition locals and the materialized modifier are all read
            // before the node is opened, because they describe the composition position at which
            // the node is created.
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            // materializeModifier resolves any composed elements in the chain against the current
            // composition, and the result is the modifier stored on the node.
            val boxModifier = composerImpl.materializeModifier(cardModifier)
            val constructor = v1.ComposeUiNodeSetters.newNode
            // startReusableNode opens the node group. On first composition, when the composer is
            // inserting, a new layout node is created from the constructor. Otherwise the node
            // from the last composition is reused. Because reuse goes by position, each branch
            // must emit the same nodes in the same order every time it runs.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setPolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
            // Node properties are set in a fixed order: measure policy, composition locals, key
            // hash, then modifier. Each setter writes its value into the current node.
            J0.ComposeCalls.setNodeProperty(composerImpl, boxPolicy, setPolicy)
            val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
            J0.ComposeCalls.setNodeProperty(composerImpl, boxLocals, setLocals)
            val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            // The key hash is written only when the node is new or the remembered value differs
            // from the current hash, so it is not rewritten on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier = v1.ComposeUiNodeSetters.setModifier
            J0.ComposeCalls.setNodeProperty(composerImpl, boxModifier, setModifier)
            val centerVertically = Alignment.CenterVertically
            val rowArrangement = Arrangement.SpaceBetween
            // The row modifier is built from paddings of 10 and smallSpacing (5), with the other
            // two values zero.
            val rowPadding = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier, 10f, 0.0f, smallSpacing, 0.0f, 10)
                .j(androidx.compose.foundation.layout.SizeInDp.fillMaxSize)
            // Policy built from SpaceBetween and CenterVertically. With two children, the text
            // sits at the start edge and the icon at the end edge, both centred on the cross axis.
            val rowPolicy = Y_2.a(rowArrangement, centerVertically, composerImpl, 54)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowModifier = composerImpl.materializeModifier(rowPadding)
            // Second node, nested inside the box because the box has not been ended yet. It reuses
            // the constructor and setters fetched for the box.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composerImpl, rowPolicy, setPolicy)
            J0.ComposeCalls.setNodeProperty(composerImpl, rowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composerImpl, rowModifier, setModifier)
            // Description text from secondary in the app's body style. Only the text and the style
            // vary; every other argument is fixed.
            TextCalls.text(description.description, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.body(composerImpl), composerImpl, 0,
                0, 65534)
            // Trailing icon painted from a drawable resource id. The expiry badge in case 8 uses
            // the same id.
            r5.ImageCalls.image(K6.ScreenHelpers.painter(2131231044, composerImpl, 0), null, null, null, null, 0.0f, null, composerImpl, 56, 124)
            // The two endNode calls close the row first and then the box, mirroring the two
            // startReusableNode calls. The pairs must stay balanced for the node tree to nest
            // correctly.
            composerImpl.endNode()
            composerImpl.endNode()
        }
        return Unit
    }

    /**
     * Case 13 body. Crossfades on viewModel.currentState().isLoading, with a tween built from a
     * value of 300. The content is a SheetContent built from the LoadingViewModel in primary and
     * the SheetController in secondary.
     */
    private fun renderLoadingOverlay(p1: Any?, p2: Any?): Any {
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = (p2 as Number).toInt()
        val viewModel = primary as LoadingViewModel
        if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            // isLoading is read once per composition from currentState(), so the crossfade target
            // changes only when this block recomposes. rememberComposableLambda keeps one lambda
            // under the fixed key, so the crossfade does not get a new content object on each
            // pass.
            Pi.CrossfadeCalls.crossfade(viewModel.currentState().isLoading, null, f0.Tweens.tweenWithDefaults(300, 0, null, 6), null,
                R0.ComposableLambdaCalls.rememberComposableLambda(1477389374, SheetContent(viewModel, secondary as SheetController), composer), composer, 24960, 10)
        }
        return Unit
    }

    /**
     * Case 14 body. Emits a centred, full-size column that shows the bitmap from secondary when
     * there is one and a placeholder icon otherwise. The background is the surface colour when the
     * Attachment in primary has the PDF extension, and surfaceVariant for any other extension.
     */
    private fun renderAttachmentPreview(p1: Any?, p2: Any?): Any {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val columnArrangement = Arrangement.Center
            val columnAlignment = Alignment.CenterHorizontally
            val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
            // Example: a file.extension equal to FileType.PDF.value picks AppColors.surface. Any
            // other value picks surfaceVariant, because the comparison is a plain equality.
            val background = androidx.compose.foundation.ModifierCalls.background(fillMaxSize,
                if ((primary as Attachment).file.extension == FileType.PDF.value) AppColors.surface
                else AppColors.surfaceVariant, androidx.compose.ui.graphics.RectangleShape)
            // Secondary may be null. A null value selects the placeholder branch below instead of
            // failing the cast.
            val bitmap = secondary as Bitmap?
            val columnPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 54)
            val composerImpl = composer as androidx.compose.runtime.Composer
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeModifier = composer.materializeModifier(background)
            val constructor = v1.ComposeUiNodeSetters.newNode
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            // Same property order as every other node in this class: policy, locals, key hash,
            // modifier.
            J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
            val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            J0.ComposeCalls.setNodeProperty(composer, nodeModifier, v1.ComposeUiNodeSetters.setModifier)
            // The two branches sit in replace groups with different keys. Switching between bitmap
            // and placeholder therefore replaces the group's slots instead of reusing the image
            // slots for the icon.
            if (bitmap != null) {
                composerImpl.startReplaceGroup(1695866206)
                // The bitmap is drawn with the same full-size modifier the column uses.
                r5.ImageCalls.bitmapImage(d1.h_2(bitmap), fillMaxSize, null, composer, 440, 248)
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1696081098)
                val placeholderIcon = S.e_2.B()
                val tint = AppColors.iconTint
                // The placeholder icon is 64 in size and uses the icon tint. The column's Center
                // arrangement and CenterHorizontally alignment place it in the middle.
                IconCalls.vectorIcon(placeholderIcon, androidx.compose.foundation.layout.SizeInDp.size(Modifier, 64f), tint, composer, 3504, 0)
                composerImpl.endReplaceGroup()
            }
            // Closes the column opened above. Only one of the two replace groups ran inside it.
            composerImpl.endNode()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Values taken once per call and shared by several branches. RectangleShape is used only
        // as a background shape where a clip already shapes the area.
        val rectangleShape = androidx.compose.ui.graphics.RectangleShape
        // Composer.Empty marks a remembered slot that has never been written. Branches compare
        // against it so they build their callbacks only once.
        val empty = androidx.compose.runtime.Composer.Empty
        val modifier = Modifier
        return when (caseIndex) {
            // Route transition check. It is true only when p1 equals the first key and p2 equals
            // the second, using Route equality. Example: with primary A and secondary B, invoking
            // with (A, B) gives true, while (B, A) or (A, A) gives false. Non-Route arguments
            // throw a ClassCastException.
            0 -> {
                val first = primary as RouteKey
                val second = secondary as RouteKey
                val current = p1 as Route
                val previous = p2 as Route
                current == first && previous == second
            }
            // Case 1: a column with one availability row for each ShiftAvailability in the list in
            // primary. Each row gets a BoundLambda that binds the callback in secondary together
            // with that item. An empty list yields an empty column.
            1 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val availabilities = primary as List<*>
                    val onAvailabilityChange = secondary as Function2<*, *, *>
                    // The column is arranged Top and aligned Start, with nothing beyond the empty
                    // modifier.
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeModifier = composer.materializeModifier(modifier)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, nodeModifier, v1.ComposeUiNodeSetters.setModifier)
                    // The loop sits in its own replace group, so a list that grows or shrinks
                    // between compositions only changes slots inside this group.
                    composerImpl.startReplaceGroup(-548234341)
                    for (item in availabilities) {
                        val availability = item as ShiftAvailability
                        // A new BoundLambda is created for each item on every composition and is
                        // not remembered, so each row always receives the current callback and
                        // item.
                        android.support.v4.media.session.b_2.c(availability, BoundLambda(16, onAvailabilityChange, availability),
                            composer, 64)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
                Unit
            }
            // One FaqItems.item per faq in the category, each followed by an r4.DividerCalls.horizontalDivider call,
            // including after the last one. The column carries 20 of bottom padding.
            2 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only one value, 20, is non-zero. The column materializes this modifier as
                    // its own.
                    val bottomPadding = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 0.0f, 0.0f, 20f, 7)
                    val category = primary as FaqCategory
                    val handler = secondary as FaqHandler
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeModifier = composer.materializeModifier(bottomPadding)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, nodeModifier, v1.ComposeUiNodeSetters.setModifier)
                    composerImpl.startReplaceGroup(-1553931517)
                    for (faq in category.faqs) {
                        // Each item gets its own ClickLambda that pairs the handler with that faq.
                        // An empty faqs list leaves an empty column that still has its padding.
                        FaqItems.item(faq.question, ClickLambda(5, handler, faq), composer, 0)
                        r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
                Unit
            }
            // Case 3: a time picker bound to the MutableState in secondary, whose value must be a
            // LocalDateTime. Only the time-of-day part is handed to the picker. Whether the picker
            // is enabled comes from the AppPreferences in primary, which is read again on each
            // composition.
            3 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                // The state is cast before the skip test, but its value is read only inside the
                // else branch, so a skipped composition does not read it.
                val dateTime = secondary as androidx.compose.runtime.MutableState<Any?>
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // toLocalTime drops the date part. A null or non-LocalDateTime value in the
                    // state throws here.
                    val time = (dateTime.value as LocalDateTime).toLocalTime()
                    val enabled = (primary as AppPreferences).isEnabled()
                    // Padding with a single non-zero value of 6. The other values are zero.
                    val endPadding = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 0.0f, 6f, 0.0f, 11)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1169551269)
                    // Remembered without any key. The StateLambda built on first composition, with
                    // the state it captured then, is reused for as long as this slot lives.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = StateLambda(dateTime, 19)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onTimeChange = remembered as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    TimePickers.picker(endPadding, time, onTimeChange, false, enabled, composerImpl, 454, 8)
                }
                Unit
            }
            // Case 4: a column of AnnouncementCards for the list in primary, each given the
            // AnnouncementHandler in secondary. A divider is drawn above the first card and
            // between cards, but not after the last one. Example with three announcements:
            // divider, card 0, divider, card 1, divider, card 2. With one announcement the result
            // is a divider and card 0. An empty list emits nothing inside the column.
            4 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val announcementList = primary as List<*>
                    val handler = secondary as AnnouncementHandler
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeModifier = composer.materializeModifier(modifier)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, nodeModifier, v1.ComposeUiNodeSetters.setModifier)
                    composerImpl.startReplaceGroup(2110449727)
                    announcementList.forEachIndexed { index, item ->
                        val announcement = item as Announcement
                        // Each conditional divider has its own replace group, so a card's slot
                        // layout stays the same whether or not its divider is drawn.
                        composerImpl.startReplaceGroup(2110451605)
                        if (index == 0) {
                            r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                        }
                        composerImpl.endReplaceGroup()
                        // Every card shares the one handler from secondary; only the announcement
                        // passed in differs.
                        android.support.v4.media.session.SharedComposables.AnnouncementCard(null, announcement, false, handler, composer, 3520, 1)
                        composerImpl.startReplaceGroup(2110465162)
                        // size - 1 is the index of the last card. For that card the test is false,
                        // so no divider follows it.
                        if (index != announcementList.size - 1) {
                            r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                        }
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
                Unit
            }
            // Case 5: a shift list driven by the UIState held in field b of primary. The selected
            // index lives in the MutableIntState in secondary. A null data list is shown as an
            // empty list, and the loading and initial-load flags are passed straight through.
            5 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val selectedIndex = secondary as androidx.compose.runtime.MutableIntState
                // The UIState is cast before the skip test, so a wrong type in primary throws even
                // when the block would have skipped.
                val state = (primary as M2.N_2).b as UIState<*>
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val data = state.data as List<*>?
                    val items = data ?: emptyList<Any?>()
                    // intValue is read during composition, so a change to the selection state can
                    // cause this block to recompose.
                    val index = selectedIndex.intValue
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-1589146539)
                    // The IndexLambda is remembered once with no key and captures selectedIndex.
                    // Selection goes through this one lambda rather than a new one on each
                    // composition.
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        remembered = IndexLambda(selectedIndex, 21)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onSelect = remembered as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // The list, index, callback and both loading flags are the only inputs that
                    // vary; the false flag and the fixed mask are the same on every call.
                    ShiftLists.shiftList(items, index, onSelect, state.isLoading, state.isInitialLoad, false, composerImpl, 12608000)
                }
                Unit
            }
            // Case 6: a column of shift cards for the group whose key is in secondary, looked up
            // in the map in primary. Only the first Shift in that group's list is used, and its
            // confirmedShifts supply the cards. A divider opens the column and another follows
            // each card. A missing key, an empty or null list, or null confirmedShifts leaves just
            // the opening divider.
            6 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val groupKey = secondary as String
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeModifier = composer.materializeModifier(modifier)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, nodeModifier, v1.ComposeUiNodeSetters.setModifier)
                    r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    // Filled with the non-dropped shifts first and the dropped ones after them.
                    // Example: confirmed shifts A (Confirmed), B (Dropped) and C (Pending) become
                    // A, C, B.
                    val shifts = ArrayList<Shift>()
                    val shiftsByKey = primary as Map<*, *>
                    // Confirmed shifts that were not dropped come first, dropped ones after them.
                    val activeShifts = ((shiftsByKey[groupKey] as List<*>?)?.firstOrNull() as Shift?)
                        ?.confirmedShifts
                        ?.filter { !it.status.equals("Dropped", true) }
                    // The status match ignores case, so DROPPED and dropped both go to the end.
                    // The map lookup and firstOrNull are repeated here and reach the same Shift as
                    // the line above.
                    val droppedShifts = ((shiftsByKey[groupKey] as List<*>?)?.firstOrNull() as Shift?)
                        ?.confirmedShifts
                        ?.filter { it.status.equals("Dropped", true) }
                    // A null result from either chain adds nothing, so a group without confirmed
                    // shifts does not throw.
                    shifts.addAll(activeShifts ?: emptyList())
                    shifts.addAll(droppedShifts ?: emptyList())
                    composerImpl.startReplaceGroup(356434835)
                    for (shift in shifts) {
                        val associateName = shift.associateName
                        val role = shift.role
                        // Only the picture, associate name, role, status and remarks vary per
                        // card. Every flag is passed as false and every optional value as null.
                        ShiftCards.card(null, null, shift.profilePicture, associateName, false, role,
                            shift.status, shift.shiftRemarks, null, null, false, false, false,
                            false, false, false, false, false, false, false, false, false, false, false, null,
                            null, null, composer, 0, 196608, 134184723)
                        r4.DividerCalls.horizontalDivider(null, 0.0f, 0L, composer, 0, 7)
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
                Unit
            }
            // Case 7: apart from the skip test, it only hands the list in secondary to the
            // ListRenderer in primary. No node is emitted and nothing is remembered here.
            7 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (primary as ListRenderer).invoke(secondary as List<*>)
                }
                Unit
            }
            // Case 8, the voucher card. An outer full-width column holds a column padded by 15
            // that contains the banner image, the title, a drawn divider and a row of expiry and
            // code details. The action button follows in the outer column, outside that padding.
            // The colours and the button label come from the voucher's owned and redeemed flags.
            8 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                // Changed value passed to the shared spacer lambda. 6 masked with 0xb is 2, so the
                // spacer can skip when the composer is skipping.
                val spacerChanged = 6
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                    val voucher = primary as Voucher
                    val onVoucherClick = secondary as Function1<*, *>
                    // One shared spacer composable, invoked three times: after the banner, after
                    // the title and after the divider.
                    val spacer = VoucherSingletons.spacer
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    val columnPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    // The outer column only fills the width, so its height comes from its content.
                    val columnModifier = composer.materializeModifier(fullWidth)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setPolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setPolicy)
                    val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(composer, columnLocals, setLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composer, columnModifier, setModifier)
                    // The content column has padding of 15 and the same Top arrangement and Start
                    // alignment as the outer column.
                    val contentPadding = androidx.compose.foundation.layout.PaddingInDp.padding(modifier, 15f)
                    val contentPolicy = columnMeasurePolicy(columnArrangement, columnAlignment, composer, 0)
                    val contentKeyHash = composerImpl.compoundKeyHash
                    val contentLocals = composerImpl.currentCompositionLocalMap
                    val contentModifier = composer.materializeModifier(contentPadding)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, contentPolicy, setPolicy)
                    J0.ComposeCalls.setNodeProperty(composer, contentLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != contentKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(contentKeyHash, composerImpl, contentKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, contentModifier, setModifier)
                    val bannerPicUrl = voucher.bannerPicUrl
                    // The banner is loaded from bannerPicUrl at full width. Fetching and caching
                    // are left to RemoteImages.
                    RemoteImages.image(androidx.compose.foundation.layout.PaddingInDp.c(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier,
                        1.0f)), null, null, null, bannerPicUrl, false, false, false, false, false, 0, 0, null,
                        t1.i_2.a, 0L, false, null, composer, 6, 3072, 122862)
                    // The three spacer calls pass the same changed value and add identical gaps.
                    spacer.invoke(composer, spacerChanged)
                    TextCalls.text(voucher.title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.title(composer),
                        composer, 0, 0, 65534)
                    spacer.invoke(composer, spacerChanged)
                    val dividerWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                    composerImpl.startReplaceGroup(1379434660)
                    // The draw lambda is rebuilt only when changed(voucher) reports a different
                    // voucher. Otherwise the remembered one is reused.
                    val voucherChanged = composerImpl.changed(voucher)
                    var drawAction = composerImpl.rememberedValue()
                    if (voucherChanged || drawAction === empty) {
                        drawAction = VoucherDrawLambda(voucher, 1)
                        composerImpl.updateRememberedValue(drawAction)
                    }
                    val onDraw = drawAction as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // The divider spans the full width and draws the voucher-based content behind
                    // itself through drawBehind.
                    r4.DividerCalls.horizontalDivider(androidx.compose.ui.draw.DrawCalls.drawBehind(dividerWidth, onDraw), 0.0f, 0L, composer, 0, 6)
                    spacer.invoke(composer, spacerChanged)
                    val centerVertically = Alignment.CenterVertically
                    val detailsWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                    val rowArrangement = Arrangement.Start
                    // The details row is built from Start and CenterVertically, so the expiry and
                    // code sections follow each other from the start edge and are centred
                    // vertically.
                    val detailsPolicy = Y_2.a(rowArrangement, centerVertically, composer, 48)
                    val detailsKeyHash = composerImpl.compoundKeyHash
                    val detailsLocals = composerImpl.currentCompositionLocalMap
                    val detailsModifier = composer.materializeModifier(detailsWidth)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, detailsPolicy, setPolicy)
                    J0.ComposeCalls.setNodeProperty(composer, detailsLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != detailsKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(detailsKeyHash, composerImpl, detailsKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, detailsModifier, setModifier)
                    // Badge and icon colours have two states. The muted ones are used only for a
                    // voucher that is both owned and redeemed. The accent ones are used otherwise,
                    // including for a redeemed voucher that is not owned.
                    val badgeColor = if (voucher.isOwned && voucher.isRedeemed) {
                        AppColors.muted
                    } else {
                        AppColors.accentLight
                    }
                    val iconTint = if (voucher.isOwned && voucher.isRedeemed) AppColors.mutedContent else AppColors.accent
                    val rowScope = RowScopeInstance
                    // The expiry and code sections are built with identical rowScope.a arguments,
                    // so the details row treats them alike.
                    val expiryWeight = rowScope.a(modifier, 1.0f, true)
                    val expiryPolicy = Y_2.a(rowArrangement, centerVertically, composer, 48)
                    val expiryKeyHash = composerImpl.compoundKeyHash
                    val expiryLocals = composerImpl.currentCompositionLocalMap
                    val expiryModifier = composer.materializeModifier(expiryWeight)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, expiryPolicy, setPolicy)
                    J0.ComposeCalls.setNodeProperty(composer, expiryLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != expiryKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(expiryKeyHash, composerImpl, expiryKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, expiryModifier, setModifier)
                    val center = Alignment.Center
                    val roundShape = s0.RoundedShapes.circle
                    // Circular clip, then the badge colour, then a size of 30. The centred 25 icon
                    // inside leaves 2.5 of badge showing on each side.
                    val expiryBadgeBackground = androidx.compose.foundation.ModifierCalls.background(v5.ListStateViews.clip(modifier, roundShape), badgeColor, rectangleShape)
                    val badgeSize = 30f
                    val expiryBadgeSize = androidx.compose.foundation.layout.SizeInDp.size(expiryBadgeBackground, badgeSize)
                    val expiryBadgePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val expiryBadgeKeyHash = composerImpl.compoundKeyHash
                    val expiryBadgeLocals = composerImpl.currentCompositionLocalMap
                    val expiryBadgeModifier = composer.materializeModifier(expiryBadgeSize)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, expiryBadgePolicy, setPolicy)
                    J0.ComposeCalls.setNodeProperty(composer, expiryBadgeLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != expiryBadgeKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(expiryBadgeKeyHash, composerImpl, expiryBadgeKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, expiryBadgeModifier, setModifier)
                    // Same drawable id as the description card icon in case 11, tinted here by
                    // iconTint.
                    val expiryIcon = K6.ScreenHelpers.painter(2131231044, composer, 0)
                    val iconSize = 25f
                    IconCalls.painterIcon(expiryIcon, androidx.compose.foundation.layout.SizeInDp.size(modifier, iconSize), iconTint, composer, 440, 0)
                    // Closes the expiry badge box. The gap and the date text that follow still
                    // belong to the expiry row.
                    composerImpl.endNode()
                    val gap = 10f
                    l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifier, gap))
                    // The expiry date is formatted with the pattern dd MMM yyyy: a two-digit day,
                    // an abbreviated month name and a four-digit year.
                    TextCalls.text(DateFormats.format(voucher.expiryDate, "dd MMM yyyy", null, 12), null, 0L, 0L, 0L, null, null,
                        0L, 0, false, 0, 0, null, AppTypography.caption(composer), composer, 0, 0, 65534)
                    // Closes the expiry row. The next gap sits between the two sections in the
                    // details row.
                    composerImpl.endNode()
                    l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifier, gap))
                    val codeWeight = rowScope.a(modifier, 1.0f, true)
                    val codePolicy = Y_2.a(rowArrangement, centerVertically, composer, 48)
                    val codeKeyHash = composerImpl.compoundKeyHash
                    val codeLocals = composerImpl.currentCompositionLocalMap
                    val codeModifier = composer.materializeModifier(codeWeight)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, codePolicy, setPolicy)
                    J0.ComposeCalls.setNodeProperty(composer, codeLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != codeKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(codeKeyHash, composerImpl, codeKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, codeModifier, setModifier)
                    // The code badge is built the same way as the expiry badge, with the same
                    // colour and size 30.
                    val codeBadgeSize = androidx.compose.foundation.layout.SizeInDp.size(androidx.compose.foundation.ModifierCalls.background(v5.ListStateViews.clip(modifier,
                        roundShape), badgeColor, rectangleShape), badgeSize)
                    val codeBadgePolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val codeBadgeKeyHash = composerImpl.compoundKeyHash
                    val codeBadgeLocals = composerImpl.currentCompositionLocalMap
                    val codeBadgeModifier = composer.materializeModifier(codeBadgeSize)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, codeBadgePolicy, setPolicy)
                    J0.ComposeCalls.setNodeProperty(composer, codeBadgeLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != codeBadgeKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(codeBadgeKeyHash, composerImpl, codeBadgeKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, codeBadgeModifier, setModifier)
                    // A different drawable id from the expiry badge. The search icon in case 9
                    // uses this same id.
                    IconCalls.painterIcon(K6.ScreenHelpers.painter(2131231455, composer, 0), androidx.compose.foundation.layout.SizeInDp.size(modifier, iconSize), iconTint, composer,
                        440, 0)
                    composerImpl.endNode()
                    l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifier, gap))
                    TextCalls.text(voucher.code, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.caption(composer),
                        composer, 0, 0, 65534)
                    // Three endNode calls close the code row, the details row and the padded
                    // content column, in that order.
                    composerImpl.endNode()
                    composerImpl.endNode()
                    composerImpl.endNode()
                    // The label has three states. Owned and redeemed gives Redeemed. Owned only
                    // gives Redeem. Not owned gives View Voucher, whatever the redeemed flag says.
                    val label = if (voucher.isOwned && voucher.isRedeemed) "Redeemed"
                        else if (voucher.isOwned) "Redeem" else "View Voucher"
                    // The content and container colours follow the same three states: the muted
                    // pair for owned and redeemed, surface on accent for owned, and accent on
                    // accentLight for not owned.
                    val contentColor = if (voucher.isOwned && voucher.isRedeemed) AppColors.mutedContent
                        else if (voucher.isOwned) AppColors.surface else AppColors.accent
                    val containerColor = if (voucher.isOwned && voucher.isRedeemed) AppColors.muted
                        else if (voucher.isOwned) AppColors.accent else AppColors.accentLight
                    // Enabled depends only on isRedeemed. A redeemed voucher that is not owned
                    // therefore shows View Voucher but is disabled.
                    val enabled = !voucher.isRedeemed
                    val outlineColor = AppColors.outline
                    val buttonShape = s0.RoundedShapes.rounded(0)
                    val buttonSize = androidx.compose.foundation.layout.SizeInDp.height(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier,
                        1.0f), 35f)
                    composerImpl.startReplaceGroup(-560596360)
                    // Uses or instead of || so that both changed calls always run. Each call also
                    // records its value in a slot, and short-circuiting would skip recording the
                    // second one and shift the slots that follow.
                    val clickChanged = composerImpl.changed(onVoucherClick) or composerImpl.changed(voucher)
                    var clickAction = composerImpl.rememberedValue()
                    if (clickChanged || clickAction === empty) {
                        // Rebuilt when either the callback or the voucher changed, so the click
                        // lambda holds the current pair.
                        clickAction = VoucherClickLambda(onVoucherClick, voucher, 1)
                        composerImpl.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as Function0<*>
                    composerImpl.endReplaceGroup()
                    // The button is 35 high at full width and uses the label, the remembered
                    // click, the enabled flag and the colours chosen above.
                    Buttons.button(null, label, onClick, buttonSize, false, enabled, d1.asColor(containerColor), null, contentColor, 0L, outlineColor, 0L, null, buttonShape, 0L,
                        composer, 3072, 48, 46481)
                    // Closes the outer column, which holds the content column and the button.
                    composerImpl.endNode()
                }
                Unit
            }
            // Search row. Primary is a state holding the query String and secondary is the w.VoucherScreenCallbacks
            // passed into KeyboardLambda.
            9 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val centerVertically = Alignment.CenterVertically
                    // Padding built from a value of 10 and a zero, then full width.
                    val rowWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(modifier,
                        10f, 0.0f, 2), 1.0f)
                    val query = primary as androidx.compose.runtime.MutableState<Any?>
                    val controller = secondary as w.VoucherScreenCallbacks
                    // Built from Start and CenterVertically, so the icon comes first and the field
                    // follows it, both centred vertically.
                    val rowPolicy = Y_2.a(Arrangement.Start, centerVertically, composer, 48)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeModifier = composer.materializeModifier(rowWidth)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, rowPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, localMap, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, nodeModifier, v1.ComposeUiNodeSetters.setModifier)
                    // Leading search icon at size 25 in the accent colour.
                    val leadingIcon = K6.ScreenHelpers.painter(2131231455, composer, 0)
                    val tint = AppColors.accent
                    IconCalls.painterIcon(leadingIcon, androidx.compose.foundation.layout.SizeInDp.size(modifier, 25f), tint, composer, 3512, 0)
                    // The query state must hold a String; null or any other type throws here.
                    val value = query.value as String
                    // The placeholder text comes from a string resource looked up through the
                    // current composer.
                    val placeholder = UiHelpers.string(composer, 2131952321)
                    val keyboardOptions = t0.e0_2.a(0, 7, 118)
                    // The keyboard actions wrap a KeyboardLambda that binds the controller and the
                    // query. It is built anew on every composition and is not remembered.
                    val keyboardActions = t0.d0_2(KeyboardLambda(5, controller, query), null, null, 62)
                    val outlineColor = AppColors.outline
                    composerImpl.startReplaceGroup(-89519354)
                    var remembered = composerImpl.rememberedValue()
                    if (remembered === empty) {
                        // Remembered once with no key, so edits always go through the ValueLambda
                        // bound to the query state captured on first composition.
                        remembered = ValueLambda(query, 27)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onValueChange = remembered as Function1<*, *>
                    composerImpl.endReplaceGroup()
                    // Only the value, placeholder, outline colour, keyboard options and actions,
                    // and the change callback vary between calls.
                    TextFields.field(null, null, false, placeholder, false, 0, 0L, value, false, false, false, false, 0, null, 0, outlineColor,
                        0L, 0L, 0L, keyboardOptions, keyboardActions, null, null, false, false, 0.0f, 0L, 0L, null, null, onValueChange, composer,
                        0, 196608, 0, 6, 1072136055)
                    composerImpl.endNode()
                }
                Unit
            }
            // Case 10: the same shift list as case 5, but the selected index and select callback
            // come from the ListScreenState in primary, and the list content is
            // ListContentSingletons.content. A null data list is shown as empty.
            10 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val screenState = primary as ListScreenState
                // Typed as a read-only State here, because this branch only reads the UIState and
                // never writes it.
                val uiState: androidx.compose.runtime.State<Any?> = secondary as androidx.compose.runtime.MutableState<Any?>
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // uiState.value is read three times, once each for the data, isLoading and
                    // isInitialLoad, all during the same composition.
                    val data = (uiState.value as UIState<*>).data as List<*>?
                    ShiftLists.shiftList(data ?: emptyList<Any?>(), screenState.selectedIndex.j(), screenState.onSelect,
                        (uiState.value as UIState<*>).isLoading, (uiState.value as UIState<*>).isInitialLoad,
                        ListContentSingletons.content, composer, 12583424)
                }
                Unit
            }
            // Cases 11, 13 and 14 delegate to private helpers that receive the same Composer and
            // changed arguments.
            11 -> renderDescriptionCard(p1, p2)
            // Primary is the SheetController bound into SheetLambda. Secondary is cast to LazyListState
            // and passed to ContentLambda.
            12 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The button's click goes through a SheetLambda bound to the sheet. Its
                    // content is a remembered composable lambda around a ContentLambda that holds
                    // the list state.
                    val sheet = primary as SheetController
                    z0.FloatingActionButtonCalls.floatingActionButton(SheetLambda(sheet, 1), null, null, 0L, 0L, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(-1201034603, ContentLambda(13, secondary as LazyListState), composer), composer, 12582912, 126)
                }
                Unit
            }
            13 -> renderLoadingOverlay(p1, p2)
            14 -> renderAttachmentPreview(p1, p2)
            else -> {
                // Fallback branch, the user-guide pager. A full-size column holds a header box
                // with the current guide's title, a gap of 10, a horizontal pager over the guide
                // list in secondary driven by the PagerState in primary, and a padded box with the
                // page indicator.
                val composer = p1 as androidx.compose.runtime.Composer
                val changed = (p2 as Number).toInt()
                val center = Alignment.Center
                if ((changed and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillMaxSize = androidx.compose.foundation.layout.SizeInDp.fillMaxSize
                    // The PagerState is shared by the title lookup, the pager and the indicator,
                    // so all three follow the same current page.
                    val pagerState = primary as androidx.compose.foundation.pager.PagerState
                    val guideList = secondary as List<*>
                    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    val columnModifier = composer.materializeModifier(fillMaxSize)
                    val constructor = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    val setPolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
                    J0.ComposeCalls.setNodeProperty(composer, columnPolicy, setPolicy)
                    val setLocals = v1.ComposeUiNodeSetters.setCompositionLocals
                    J0.ComposeCalls.setNodeProperty(composer, columnLocals, setLocals)
                    val setKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = v1.ComposeUiNodeSetters.setModifier
                    J0.ComposeCalls.setNodeProperty(composer, columnModifier, setModifier)
                    // The header fills the width with a height bound of 50 and the accentLight
                    // background. Its box policy centres the title.
                    val headerBackground = androidx.compose.foundation.ModifierCalls.background(androidx.compose.foundation.layout.SizeInDp.heightInWithDefaults(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier,
                        1.0f), 50f, 0.0f, 2), AppColors.accentLight, rectangleShape)
                    val headerPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val headerKeyHash = composerImpl.compoundKeyHash
                    val headerLocals = composerImpl.currentCompositionLocalMap
                    val headerModifier = composer.materializeModifier(headerBackground)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, headerPolicy, setPolicy)
                    J0.ComposeCalls.setNodeProperty(composer, headerLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, headerModifier, setModifier)
                    // Default title, kept when the lookup below throws. Example: with three guides
                    // and currentPage 3, the list access throws IndexOutOfBoundsException. A
                    // non-UserGuide element throws ClassCastException, which is also caught.
                    var title = ""
                    try {
                        // currentPage is read during composition, so a page change recomposes the
                        // header with the new title.
                        title = (guideList[pagerState.currentPage] as UserGuide).title
                    } catch (e: Exception) {
                        // The header stays empty when the current page has no guide.
                    }
                    TextCalls.text(title, null, 0L, 0L, 0L, null, P1.i_2(3), 0L, 0, false, 0, 0, null, AppTypography.heading(composer), composer, 0,
                        0, 65022)
                    composerImpl.endNode()
                    // Gap of 10 between the header and the pager.
                    l0.Gaps.spacer(composer, androidx.compose.foundation.layout.SizeInDp.size(modifier, 10f))
                    val pagerWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(modifier, 1.0f)
                    // The pages are drawn by a GuidePageLambda over the same guide list, wrapped
                    // by rememberComposableLambda under a fixed key.
                    p0.HorizontalPagerCalls.horizontalPager(pagerState, f.GroupSteps.weightOne(ColumnScopeInstance, pagerWidth), null, null, 15, null, null, false, null, null,
                        R0.ComposableLambdaCalls.rememberComposableLambda(-404916368, GuidePageLambda(3, guideList), composer), composer, 196608, 8156)
                    // The indicator box has padding of 20 and then fills the width, and its policy
                    // centres the indicator.
                    val indicatorWidth = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(androidx.compose.foundation.layout.PaddingInDp.padding(modifier,
                        20f), 1.0f)
                    val indicatorPolicy = maybeCachedBoxMeasurePolicy(center, false)
                    val indicatorKeyHash = composerImpl.compoundKeyHash
                    val indicatorLocals = composerImpl.currentCompositionLocalMap
                    val indicatorModifier = composer.materializeModifier(indicatorWidth)
                    val indicatorConstructor = v1.ComposeUiNodeSetters.newNode
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(indicatorConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    J0.ComposeCalls.setNodeProperty(composer, indicatorPolicy, v1.ComposeUiNodeSetters.setMeasurePolicy)
                    J0.ComposeCalls.setNodeProperty(composer, indicatorLocals, v1.ComposeUiNodeSetters.setCompositionLocals)
                    val setIndicatorKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != indicatorKeyHash) {
                        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(indicatorKeyHash, composerImpl, indicatorKeyHash, setIndicatorKeyHash)
                    }
                    J0.ComposeCalls.setNodeProperty(composer, indicatorModifier, v1.ComposeUiNodeSetters.setModifier)
                    // The indicator reads the same PagerState as the pager and is given the accent
                    // and muted colours.
                    UiHelpers.pageIndicator(null, pagerState, AppColors.accent, AppColors.muted, composer, 3456, 1)
                    // Closes the indicator box first and then the outer column, matching the order
                    // in which they were opened.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
                Unit
            }
        }
    }
}
