/*
 * Gathers the calendar's day labels, month buttons and day cells under one object so Java and
 * Kotlin callers use the same names. Small wrappers forward to CalendarComposables.kt with the
 * current composer and zero masks; CalendarDay fills in drawCalendarDayCell's defaults.
 * drawCalendarDayCell tracks change itself: it folds the caller's change and defaults masks into
 * dirty masks, skips the cell when nothing changed, otherwise resolves defaults, remembers its
 * callbacks and emits a column holding the circled day number and an animated indicator area, then
 * registers itself to restart alone. Its groups and remembered slots must be read in the same
 * order every pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.calendar

import Vb.DayCellTap
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.pager.ComposableLambdas
import app.calendar.pager.ComposeCallbackWrapper
import app.di.NoOpDayCallback
import app.tabs.DayCellIndicators
import app.ui.common.AppHelpers
import app.ui.support.MeasurePolicies
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util.rememberScaledTextSize
import v1.ComposeUiNodeSetters
import z0.TextCalls

/**
 * The composables of CalendarComposables.kt that callers name as members of CalendarComposables
 * (from Java and Kotlin alike), in their compiled form: composer, change masks and defaults mask.
 */
object CalendarComposables {
    /**
     * A week's day label of CalendarComposables.kt, for Kotlin callers and for Java callers, which
     * pass their composer and change mask.
     */
    @Composable
    @JvmStatic
    fun drawWeekdayLabel(modifier: Modifier?, day: String, loading: Boolean) =
        app.ui.calendar.drawWeekdayLabel(modifier, day, loading, currentComposer, 0, 0)

    /** The same label under the name that the roster calendar's day labels use. */
    @Composable
    fun CalendarDayLabel(modifier: Modifier?, day: String, highlighted: Boolean) = drawWeekdayLabel(modifier, day, highlighted)

    /** A month's button of CalendarComposables.kt; ActionRow is its name where the dialogs call it. */
    @Composable
    @JvmStatic
    fun drawMonthButton(modifier: Modifier?, month: String, selected: Boolean, onMonthClick: Function0<*>) =
        app.ui.calendar.drawMonthButton(modifier, month, selected, onMonthClick, currentComposer, 0)

    @Composable
    @JvmStatic
    fun ActionRow(modifier: Modifier?, text: String, enabled: Boolean, onClick: Function0<*>) =
        drawMonthButton(modifier, text, enabled, onClick)

    /**
     * A date picker's day cell: the cell of [drawCalendarDayCell] at its default colours and size,
     * showing [dayInMonth] (a blank cell when it is 0 or less), marked when [isSameDay], tappable
     * and in the plain colour when [currentMonthDay]; a tap hands the day to [onClick].
     */
    @Composable
    fun CalendarDay(modifier: Modifier, dayInMonth: Int, isSameDay: Boolean, currentMonthDay: Boolean, onClick: (Int) -> Unit) {
        // Both change masks are 0, so each argument that is not defaulted is compared with what
        // the composer stored last. dayInMonth goes in as count and currentMonthDay as enabled: a
        // day of 0, or one outside the month, takes no tap. Mask 0x3e (bits 1 to 5) picks the
        // default colours and size; enabled's bit 0x100 stays clear, so currentMonthDay is used.
        drawCalendarDayCell(
            modifier, 0L, 0L, 0L, 0L, 0f, dayInMonth, isSameDay, currentMonthDay, false, false, false, 0, null, null,
            onClick, null, currentComposer, 0, 0,
            // defaults: the colours, size, loading, dot, badge and long press
            0x3e or 0x200 or 0x400 or 0x800 or 0x1000 or 0x2000 or 0x4000 or 0x10000,
        )
    }

    /**
     * Draws one day cell from a composer, two change masks and a defaults mask whose bit i stands
     * for parameter i (2 for selectedColor, 0x100 for enabled, 0x10000 for onLongClick). changed
     * holds three bits per argument from bit 1 on (selectedColor in 0x70, loading in 0x70000000);
     * changed1 goes on from showDot in bits 1 to 3 to onLongClick in 0x380000. A count of 0 or
     * less draws an empty cell that cannot be tapped.
     */
    @JvmStatic
    fun drawCalendarDayCell(
        modifier: Modifier?,
        selectedColor: Long,
        selectedTextColor: Long,
        unselectedColor: Long,
        unselectedTextColor: Long,
        size: Float,
        count: Int,
        selected: Boolean,
        enabled: Boolean,
        loading: Boolean,
        showDot: Boolean,
        showBadge: Boolean,
        badgeValue: Int,
        dotContent: Function2<*, *, *>?,
        badgeContent: Function3<*, *, *, *>?,
        onClick: Function1<*, *>,
        onLongClick: Function1<*, *>?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        // Parameters are copied into vars because the default branch overwrites them; the restart
        // block at the end receives whatever these hold then.
        var selectedColor = selectedColor
        var selectedTextColor = selectedTextColor
        var unselectedColor = unselectedColor
        var unselectedTextColor = unselectedTextColor
        var size = size
        var enabled = enabled
        var loading = loading
        var showDot = showDot
        var showBadge = showBadge
        var badgeValue = badgeValue
        val composerImpl = composer as Composer
        // The constant key must stay fixed: the composer matches this call's group to its stored
        // slots by it.
        composerImpl.startRestartGroup(-1779446932)
        // Each argument gets a three-bit slot in dirty: 16 means the value matches the stored one,
        // 32 that it changed, 0x30 that it was defaulted. A slot the caller already filled in
        // changed is kept as given.
        val selectedColorDefault = defaults and 2
        var dirty: Int
        if (selectedColorDefault != 0) {
            dirty = changed or 0x30
        } else if ((changed and 0x70) == 0) {
            dirty = (if (composerImpl.changed(selectedColor)) 32 else 16) or changed
        } else {
            dirty = changed
        }
        val selectedTextColorDefault = defaults and 4
        if (selectedTextColorDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.changed(selectedTextColor)) 256 else 128)
        }
        val unselectedColorDefault = defaults and 8
        if (unselectedColorDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.changed(unselectedColor)) 2048 else 1024)
        }
        val unselectedTextColorDefault = defaults and 0x10
        if (unselectedTextColorDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0xe000) == 0) {
            dirty = dirty or (if (composerImpl.changed(unselectedTextColor)) 16384 else 8192)
        }
        val sizeDefault = defaults and 0x20
        if (sizeDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x70000) == 0) {
            dirty = dirty or (if (composerImpl.changed(size)) 131072 else 65536)
        }
        // count and selected are compared whatever the caller's mask says: count in bits 19 to 21
        // (524288 unchanged, 1048576 changed), selected in bits 22 to 24.
        dirty = dirty or (if (composerImpl.changed(count)) 1048576 else 524288) or
            (if (composerImpl.changed(selected)) 8388608 else 4194304)
        val enabledDefault = defaults and 0x100
        dirty = if (enabledDefault != 0) {
            dirty or 0x6000000
        } else {
            dirty or (if (composerImpl.changed(enabled)) 67108864 else 33554432)
        }
        val loadingDefault = defaults and 0x200
        dirty = if (loadingDefault != 0) {
            dirty or 0x30000000
        } else {
            dirty or (if (composerImpl.changed(loading)) 536870912 else 268435456)
        }
        val showDotDefault = defaults and 0x400
        // dirty1 carries the rest in the same way: showDot in bits 1 to 3, so a default marks 6, a
        // change 4 and no change 2.
        var dirty1 = if (showDotDefault != 0) {
            changed1 or 6
        } else {
            changed1 or (if (composerImpl.changed(showDot)) 4 else 2)
        }
        val showBadgeDefault = defaults and 0x800
        if (showBadgeDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changed1 and 0x70) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changed(showBadge)) 32 else 16)
        }
        val badgeValueDefault = defaults and 0x1000
        dirty1 = if (badgeValueDefault != 0) {
            dirty1 or 0x180
        } else {
            dirty1 or (if (composerImpl.changed(badgeValue)) 256 else 128)
        }
        val dotContentDefault = defaults and 0x2000
        if (dotContentDefault != 0) {
            dirty1 = dirty1 or 0xc00
        } else if ((changed1 and 0x1c00) == 0) {
            // Lambdas are compared by identity through changedInstance, so a fresh lambda on each
            // pass counts as a change.
            dirty1 = dirty1 or (if (composerImpl.changedInstance(dotContent)) 2048 else 1024)
        }
        val badgeContentDefault = defaults and 0x4000
        if (badgeContentDefault != 0) {
            dirty1 = dirty1 or 0x6000
        } else if ((changed1 and 0xe000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changedInstance(badgeContent)) 16384 else 8192)
        }
        // onClick has no default bit; only the caller's mark spares the comparison.
        if ((changed1 and 0x70000) == 0) {
            dirty1 = dirty1 or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
        }
        val onLongClickDefault = defaults and 0x10000
        dirty1 = if (onLongClickDefault != 0) {
            dirty1 or 0x180000
        } else {
            dirty1 or (if (composerImpl.changedInstance(onLongClick)) 1048576 else 524288)
        }
        val dot: Function2<*, *, *>?
        val badge: Function3<*, *, *, *>?
        val longClick: Function1<*, *>?
        // Skips recomposition when no argument has changed.
        if ((dirty and 0x5b6db6db) == 306783378 && (dirty1 and 0x2db6db) == 599186 && composerImpl.skipping) {
            // 0x5b6db6db keeps bit 0 and each slot's first and third bits, and 306783378
            // (0x12492492) sets only each slot's first bit, so a slot marked 16 or 0x30 passes and
            // one marked 32 fails; 0x2db6db and 599186 (0x92492) test dirty1 alike. A skipped pass
            // hands the caller's own lambdas to the restart block.
            composerImpl.skipToGroupEnd()
            dot = dotContent
            badge = badgeContent
            longClick = onLongClick
        } else {
            // Defaulted colours come from the theme: primary behind the selected day, background
            // behind the others and as selected text, textColor for unselected text; colours
            // travel as the Long of Color.value.
            selectedColor = if (selectedColorDefault != 0) AppColors.primary.value.toLong() else selectedColor
            if (selectedTextColorDefault != 0) {
                selectedTextColor = AppColors.background.value.toLong()
            }
            if (unselectedColorDefault != 0) {
                unselectedColor = AppColors.background.value.toLong()
            }
            if (unselectedTextColorDefault != 0) {
                unselectedTextColor = AppColors.textColor.value.toLong()
            }
            if (sizeDefault != 0) {
                size = 32f
            }
            if (enabledDefault != 0) {
                enabled = true
            }
            if (loadingDefault != 0) {
                loading = false
            }
            if (showDotDefault != 0) {
                showDot = false
            }
            if (showBadgeDefault != 0) {
                showBadge = false
            }
            badgeValue = if (badgeValueDefault != 0) 0 else badgeValue
            // Defaulted dot and badge content fall back to ComposableLambdas' shared row and
            // column lambdas.
            dot = if (dotContentDefault != 0) ComposableLambdas.rowLambda else dotContent
            badge = if (badgeContentDefault != 0) ComposableLambdas.columnLambda else badgeContent
            val empty = androidx.compose.runtime.Composer.Empty
            // The default long press is remembered once in its own group, so one instance serves
            // every later pass.
            if (onLongClickDefault != 0) {
                composerImpl.startReplaceGroup(-1233924206)
                var rememberedLongClick = composerImpl.rememberedValue()
                if (rememberedLongClick === empty) {
                    rememberedLongClick = NoOpDayCallback(6)
                    composerImpl.updateRememberedValue(rememberedLongClick)
                }
                longClick = rememberedLongClick as Function1<*, *>
                composerImpl.endReplaceGroup()
            } else {
                longClick = onLongClick
            }
            composerImpl.startReplaceGroup(-1233923049)
            // The interaction source is remembered the same way and handed to combinedClickable
            // with no indication, so a tap shows no ripple.
            val rememberedSource = composerImpl.rememberedValue()
            val interactionSource =
                (if (rememberedSource === empty) MutableInteractionSource().also { composerImpl.updateRememberedValue(it) } else rememberedSource) as MutableInteractionSource
            composerImpl.endReplaceGroup()
            val horizontalAlignment = Alignment.CenterHorizontally
            // A tap or long press is taken only when the cell is enabled, holds a day (count above
            // 0) and is not loading; count 0 or a loading cell ignores both.
            val clickEnabled = enabled && count > 0 && !loading
            composerImpl.startReplaceGroup(-1233909845)
            // 0x380000 picks count's slot and 1048576 its changed mark; the long-press action is
            // rebuilt when the long press or the count changed, or nothing is stored yet, so it is
            // made afresh with the new count.
            val countDirty = dirty and 0x380000
            val longClickInvalid = ((dirty1 and 0x380000) == 1048576) or (countDirty == 1048576)
            var longClickAction = composerImpl.rememberedValue()
            if (longClickInvalid || longClickAction === empty) {
                longClickAction = DayCellTap(longClick, count, 2)
                composerImpl.updateRememberedValue(longClickAction)
            }
            val onLongClickAction = longClickAction as Function0<*>
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1233911609)
            // The tap action follows the same rule with onClick's slot (0x70000, changed being
            // 131072); each action has its own group so their stored slots stay apart.
            val clickInvalid = ((dirty1 and 0x70000) == 131072) or (countDirty == 1048576)
            var clickAction = composerImpl.rememberedValue()
            if (clickInvalid || clickAction === empty) {
                clickAction = DayCellTap(onClick, count, 3)
                composerImpl.updateRememberedValue(clickAction)
            }
            val onClickAction = clickAction as Function0<*>
            composerImpl.endReplaceGroup()
            // A null modifier starts from the empty Modifier; with clickEnabled false the cell
            // stays in place but takes no taps.
            val clickableModifier = (modifier ?: Modifier).combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = clickEnabled,
                onLongClick = onLongClickAction as () -> Unit,
                onClick = onClickAction as () -> Unit
            )
            // The outer column lays its children top-down and centred: the circle first, the
            // indicators below it.
            val columnPolicy = MeasurePolicies.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composerImpl, 48)
            val columnKey = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val columnModifier = composerImpl.materialize(clickableModifier)
            // The node is created on the first composition and reused afterwards; its policy,
            // locals, key hash and modifier are then set on it, the key only when it differs from
            // the stored one.
            val nodeFactory = ComposeUiNodeSetters.newNode
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNodeSetters.setMeasurePolicy
            J0.ComposeCalls.setNodeProperty(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNodeSetters.setCompositionLocals
            J0.ComposeCalls.setNodeProperty(composerImpl, columnLocals, setLocals)
            val setCompositeKey = ComposeUiNodeSetters.setCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, composerImpl, columnKey, setCompositeKey)
            }
            val setModifier = ComposeUiNodeSetters.setModifier
            J0.ComposeCalls.setNodeProperty(composerImpl, columnModifier, setModifier)
            val center = Alignment.Center
            // The circle is a size-dp box clipped round, filled with the selected or unselected
            // colour and passed through AppHelpers.shimmer with the loading flag.
            val boxModifier = AppHelpers.shimmer(
                androidx.compose.foundation.ModifierCalls.background(
                    Modifier.size(size.dp).clip(CircleShape),
                    if (selected) selectedColor else unselectedColor,
                    RectangleShape
                ),
                loading,
                null,
                composerImpl,
                2
            )
            // With Center and false the day number sits centred in the circle without the box's
            // minimum size passed on to it.
            val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
            val boxKey = composerImpl.compoundKeyHash
            val boxLocals = composerImpl.currentCompositionLocalMap
            val materializedBox = composerImpl.materialize(boxModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            J0.ComposeCalls.setNodeProperty(composerImpl, boxPolicy, setMeasurePolicy)
            J0.ComposeCalls.setNodeProperty(composerImpl, boxLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKey) {
                androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKey, composerImpl, boxKey, setCompositeKey)
            }
            J0.ComposeCalls.setNodeProperty(composerImpl, materializedBox, setModifier)
            // For example count 7 shows "7", while 0 or -1 shows nothing.
            val displayText = if (count > 0) count.toString() else ""
            // Disabled wins over selection: a disabled day uses disabledText even when selected.
            val contentColor = if (!enabled) AppColors.disabledText.value.toLong() else if (selected) selectedTextColor else unselectedTextColor
            val fontFamily = Typography.fontRegular
            val scaledSize: @Composable () -> TextUnit = { rememberScaledTextSize(14.sp) }
            val fontSize = (scaledSize as (Composer, Int) -> TextUnit)(composerImpl, 0)
            TextCalls.text(
                displayText, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle(color = Color(contentColor.toULong()), fontSize = fontSize, fontFamily = fontFamily),
                composerImpl, 0, 0, 65534
            )
            // Closes the circle's node; the indicators follow as the column's second child.
            composerImpl.endNode()
            // The indicator area animates in and out as a whole whenever a dot or a badge is asked
            // for; DayCellIndicators gets both flags, the badge value and both content lambdas.
            val indicatorsVisible = showDot || showBadge
            val indicators = R0.ComposableLambdaCalls.rememberComposableLambda(228886202, DayCellIndicators(showDot, dot, showBadge, badgeValue, badge), composerImpl)
            androidx.compose.animation.AnimatedVisibilityCalls.inColumn(
                ColumnScopeInstance, indicatorsVisible, null, null, null, null, indicators, composerImpl, 1572870, 30
            )
            composerImpl.endNode()
        }
        // When the composer returns a scope, it gets a ComposeCallbackWrapper holding this call's
        // values and the caller's three masks, so Compose can re-run this cell alone.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ComposeCallbackWrapper(
                modifier, selectedColor, selectedTextColor, unselectedColor, unselectedTextColor, size, count,
                selected, enabled, loading, showDot, showBadge, badgeValue, dot, badge, onClick, longClick,
                changed, changed1, defaults
            ))
        }
    }
}
