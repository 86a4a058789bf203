package app.calendar

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Variant 0 builds the click action with kind 0 and the label with kind 0. Any other variant uses
 * click kind 2 and label kind 1, with the same skip and remember logic.
 */
class MonthPickerItem(
    val items: List<*>,
    val onPicked: Function0<*>,
    val selection: MutableState<Any?>,
    val variant: Int
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changed = (p4 as Number).toInt()
                // When the bits under mask 6 are clear, the scope's change state is unknown, so
                // the composer is asked: 4 means changed, 2 means unchanged.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Mask 0x30 covers index in the same way: 32 means changed, 16 means unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.Composer).changed(index)) 32 else 16)
                }
                // Skip when nothing relevant changed and the composer allows skipping
                if ((dirty and 0x93) == 146 && (composer as androidx.compose.runtime.Composer).skipping) {
                    // For example, changed 128 with unchanged scope and index gives 128|2|16 =
                    // 146, so this branch runs when D() allows skipping.
                    composer.skipToGroupEnd()
                } else {
                    // Throws if index is out of range or the item is not a Number.
                    val value = (items[index] as Number).toInt()
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-334896578)
                    composerImpl.startReplaceGroup(543387441)
                    val valueChanged = composerImpl.changed(value)
                    var clickAction = composerImpl.rememberedValue()
                    // The remembered action is reused unless value changed or the slot is still
                    // empty, so onClick keeps the same instance for the same value.
                    if (valueChanged || clickAction === androidx.compose.runtime.Composer.Empty) {
                        clickAction = PickerClickAction(value, 0, onPicked, selection)
                        composerImpl.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as Function0<*>
                    // Each of the two W calls above is matched by one q(false), here and after the
                    // item.
                    composerImpl.endReplaceGroup()
                    p5.c_2.h(onClick, null, false, null, null, null, null,
                        R0.q_2.e(-1480689278, PickerItemLabel(value, 0, selection), composerImpl),
                        composerImpl, 805306368, 510)
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }
            else -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as androidx.compose.runtime.Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.Composer).changed(index)) 32 else 16)
                }
                // Skip when nothing relevant changed and the composer allows skipping
                if ((dirty and 0x93) == 146 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = (items[index] as Number).toInt()
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-373508648)
                    composerImpl.startReplaceGroup(1234878467)
                    val valueChanged = composerImpl.changed(value)
                    var clickAction = composerImpl.rememberedValue()
                    if (valueChanged || clickAction === androidx.compose.runtime.Composer.Empty) {
                        clickAction = PickerClickAction(value, 2, onPicked, selection)
                        composerImpl.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as Function0<*>
                    composerImpl.endReplaceGroup()
                    p5.c_2.h(onClick, null, false, null, null, null, null,
                        R0.q_2.e(-877078901, PickerItemLabel(value, 1, selection), composerImpl),
                        composerImpl, 805306368, 510)
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
