/*
 * Draws one entry of the picker's lazy year or month list and is invoked per item with the item
 * scope, the index, a Composer and change flags. Both variants compute dirty bits for scope and
 * index and skip when neither changed. Otherwise they read the number at items[index], remember a
 * DateAdjust click action and draw a TextButton labelled by a YearLabel or MonthLabel. The same
 * selection state goes to both the click action and the label, and onPicked goes to the action.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import java.time.LocalDate

/**
 * Variant 0 is a year button (its item is the year), any other variant a month button (its item is
 * the month's name resource, its index the month); a click picks it for the selection and runs
 * onPicked. Both share the same skip and remember logic.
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
                // When the caller's flags leave both bits of 6 clear, the scope's state is unknown
                // and the composer is asked: 4 marks the scope changed and 2 marks it unchanged.
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as androidx.compose.runtime.Composer).changed(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // The index gets the same treatment in bits 0x30, with 32 for changed and 16 for
                // unchanged. Skipping below needs dirty and 0x93 to equal 146, meaning bits 2, 16
                // and 128 are set. Bit 128 can come only from the caller's flags.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as androidx.compose.runtime.Composer).changed(index)) 32 else 16)
                }
                // Skip when nothing relevant changed and the composer allows skipping
                if ((dirty and 0x93) == 146 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // items must hold Numbers and index must lie within items, or this throws.
                    val value = (items[index] as Number).toInt()
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-334896578)
                    composerImpl.startReplaceGroup(543387441)
                    // Keying the remembered action on value means a different year at this
                    // position gets a new action. Otherwise the stored action is reused.
                    val valueChanged = composerImpl.changed(value)
                    var clickAction = composerImpl.rememberedValue()
                    if (valueChanged || clickAction === androidx.compose.runtime.Composer.Empty) {
                        // Variant 0 passes the year value itself to DateAdjust.
                        clickAction = DateAdjust(value, 0, onPicked, selection)
                        composerImpl.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as Function0<*>
                    composerImpl.endReplaceGroup()
                    val label = YearLabel(value, 0, selection as MutableState<LocalDate>)
                    val button: @Composable () -> Unit = { TextButton(onClick = { onClick.invoke() }) { label(this) } }
                    (button as (Composer, Int) -> Unit)(composerImpl, 1)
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
                    // Here the value only feeds the label, and the picked month comes from the
                    // index.
                    val value = (items[index] as Number).toInt()
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(-373508648)
                    composerImpl.startReplaceGroup(1234878467)
                    val valueChanged = composerImpl.changed(value)
                    var clickAction = composerImpl.rememberedValue()
                    if (valueChanged || clickAction === androidx.compose.runtime.Composer.Empty) {
                        // The months list holds each month's name resource; the month picked is its index.
                        clickAction = DateAdjust(index, 1, onPicked, selection)
                        composerImpl.updateRememberedValue(clickAction)
                    }
                    val onClick = clickAction as Function0<*>
                    composerImpl.endReplaceGroup()
                    // MonthLabel gets both the name resource and the index, plus the selection
                    // state.
                    val label = MonthLabel(value, index, selection as MutableState<LocalDate>)
                    val button: @Composable () -> Unit = { TextButton(onClick = { onClick.invoke() }) { label(this) } }
                    (button as (Composer, Int) -> Unit)(composerImpl, 1)
                    composerImpl.endReplaceGroup()
                }
                return Unit
            }
        }
    }
}
