/*
 * Renders two calendar widgets in expanded Compose form: a centred weekday label that can shimmer
 * while loading, and a fixed-size month button whose colours follow its selection and which runs a
 * click callback. Both take an explicit Composer and a changed bitmask, build a dirty mask from
 * their parameters, and skip their body when nothing relevant changed. Each registers a restart
 * scope that re-runs it with the same arguments. Small helpers at the end throw standard
 * exceptions, one of them after an upper-bound index check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.calendar

import androidx.compose.ui.text.TextStyle as M_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.lordazo.features.staffmywallet.domain.model.History
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.common.AppHelpers
import app.ui.support.MeasurePolicies
import app.ui.theme.AppColors
import app.ui.theme.Typography
import java.time.LocalDate
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Arrangement
import app.di.NoOpDayCallback
import v1.ComposeUiNodeSetters
import z0.TextCalls
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize as materializeModifier

// === Composable Functions ===

fun drawWeekdayLabel(
    modifier: Modifier?,
    day: String,
    loading: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(2099074870)
    // Bit 1 of defaults means the caller omitted modifier; its slot is then marked static (6) and
    // the label falls back to the bare Modifier.
    val modifierDefault = defaults and 1
    var labelModifier = modifier
    var dirty: Int
    // Each parameter owns a 3-bit slot in the mask: modifier bits 1–3, day bits 4–6, loading bits
    // 7–9, where the lower flag of a slot means unchanged and the higher means changed.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Day is compared every time, whatever the caller reported in its slot.
    dirty = dirty or (if (composerImpl.changed(day)) 32 else 16)
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(loading)) 256 else 128)
    }
    // 146 is 2 + 16 + 128, the unchanged flag in all three slots, so the body is skipped only when
    // every argument is unchanged and the composer allows skipping.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        if (modifierDefault != 0) {
            labelModifier = Modifier
        }
        val textStyle = Typography.textStyle12Secondary(composerImpl)
        // Shifting right by 3 moves the day slot into the first slot of the text call, so that
        // call learns whether its text changed.
        TextCalls.text(
            day,
            AppHelpers.shimmer(
                (labelModifier ?: Modifier).fillMaxWidth(1.0f),
                loading,
                null,
                composerImpl,
                2
            ),
            0L, 0L, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
            (dirty shr 3) and 0xe, 0, 65020
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The low bit is set on re-invocation while the other caller bits are kept.
        scope.updateScope { c, _ -> drawWeekdayLabel(labelModifier, day, loading, c, changed or 1, defaults) }
    }
}

fun drawMonthButton(
    modifier: Modifier?,
    month: String,
    selected: Boolean,
    onMonthClick: Function0<*>,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1660966001)
    // The modifier slot is never compared here and keeps whatever the caller passed; the callback
    // is compared by identity.
    val dirty = changed or (if (composerImpl.changed(month)) 32 else 16) or
        (if (composerImpl.changed(selected)) 256 else 128) or
        (if (composerImpl.changedInstance(onMonthClick)) 2048 else 1024)
    // 1170 is 2 + 16 + 128 + 1024, the unchanged flag in each of the four slots.
    if ((dirty and 0x16db) == 1170 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val center = Alignment.Center
        // The button is 65 by 25 dp with 5 percent rounded corners, filled with the primary colour
        // when selected and the background colour otherwise.
        val backgroundModifier = (modifier ?: Modifier).size(65.dp, 25.dp).clip(RoundedCornerShape(5)).background(
            if (selected) AppColors.primary else AppColors.background,
            RectangleShape
        )
        composerImpl.startReplaceGroup(579440943)
        // A value of 2048 in the callback slot means a new callback, so the remembered click
        // action must be rebuilt around it.
        val clickInvalid = (dirty and 0x1c00) == 2048
        var clickAction = composerImpl.rememberedValue()
        // The action is also built on first composition, when the slot still holds Empty.
        if (clickInvalid || clickAction === androidx.compose.runtime.Composer.Empty) {
            clickAction = gd.CalendarButtonClick(23, onMonthClick)
            composerImpl.updateRememberedValue(clickAction)
        }
        val onClick = clickAction as Function0<*>
        composerImpl.endReplaceGroup()
        val clickableModifier = backgroundModifier.clickable(onClick = onClick as () -> Unit)
        val boxPolicy = maybeCachedBoxMeasurePolicy(center, false)
        val boxKey = composerImpl.compoundKeyHash
        val boxLocals = composerImpl.currentCompositionLocalMap
        val materializedBox = composerImpl.materializeModifier(clickableModifier)
        val nodeFactory = ComposeUiNodeSetters.newNode
        // A new layout node is created only while inserting; otherwise the existing node is reused
        // and its properties are set again below.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        J0.ComposeCalls.setNodeProperty(composerImpl, boxPolicy, ComposeUiNodeSetters.setMeasurePolicy)
        J0.ComposeCalls.setNodeProperty(composerImpl, boxLocals, ComposeUiNodeSetters.setCompositionLocals)
        val setCompositeKey = ComposeUiNodeSetters.setCompositeKeyHash
        // The key hash is written on insertion or when the stored value differs from the current
        // key.
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKey) {
            androidx.lifecycle.ComposeNodeHelpers.setKeyHash(boxKey, composerImpl, boxKey, setCompositeKey)
        }
        J0.ComposeCalls.setNodeProperty(composerImpl, materializedBox, ComposeUiNodeSetters.setModifier)
        val textStyle: M_2
        // Each branch uses its own replace group, so switching selection does not mix slot data
        // between the two style reads.
        if (selected) {
            composerImpl.startReplaceGroup(648264824)
            textStyle = Typography.textStyle14Surface(composerImpl)
            composerImpl.endReplaceGroup()
        } else {
            composerImpl.startReplaceGroup(648348338)
            textStyle = Typography.textStyle14Primary(composerImpl)
            composerImpl.endReplaceGroup()
        }
        TextCalls.text(
            month, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl,
            (dirty shr 3) and 0xe, 0, 65534
        )
        // Closes the node opened by startReusableNode, after its only child text has been emitted.
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> drawMonthButton(modifier, month, selected, onMonthClick, c, changed or 1) }
    }
}

/**
 * Returning Nothing lets call sites use these throws as expressions.
 */
fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

fun throwIllegalStateMessage(message: String): Nothing = throw IllegalStateException(message)

/**
 * toIndex is an exclusive end, so it may equal size: toIndex 5 with size 5 passes, while 6 throws.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}
