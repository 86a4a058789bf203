/*
 * Draws a time picker for the time part of `timeText`, and draws nothing while that text is empty.
 * It remembers one TimeChangeHandler and gives it to the picker as its change callback. Edits then
 * flow from the picker through the handler into `timeText` and `onTimeChanged`.
 */
package app.actions

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.callbacks.DispatchingFunction
import app.ui.dialog.DateTimeUtils
import app.ui3.ComposeHelpers
import java.time.LocalTime

class TimePickerContent(
    val onTimeChanged: DispatchingFunction,
    val isEnabled: Boolean,
    val isReadOnly: Boolean,
    val timeText: MutableState<String>,
    val otherText: MutableState<String>,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // This is the standard Compose skip check: when the flags report no change and the
        // composer can skip, the body is skipped.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (timeText.value.isNotEmpty()) {
            // The picker only receives the time part; the handler keeps the date part when a new
            // time is chosen.
            val v = DateTimeUtils.parseLocalDateTime(timeText.value)
                .toLocalTime()
            val m = Modifier.padding(end = 6.dp)
            // The change handler is remembered and recreated only when the callback changes.
            composer.startReplaceableGroup(if (kind == 0) 2030210856 else 2030314684)
            // Only `onTimeChanged` is compared, so `timeText`, `otherText` and `kind` stay as
            // captured when the handler was first created.
            val callbackChanged = composer.changed(onTimeChanged)
            var v2 = composer.rememberedValue()
            // `Composer.Empty` means nothing has been remembered in this slot yet, as on the first
            // composition.
            if (callbackChanged || v2 === Composer.Empty) {
                v2 = TimeChangeHandler(
                    onTimeChanged,
                    timeText,
                    otherText,
                    kind
                )
                composer.updateRememberedValue(v2)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            ComposeHelpers.TimePicker(
                modifier = m,
                timeValue = v,
                onValueChange = v2 as Function1<LocalTime, Unit>,
                isEnabled = isEnabled,
                isReadOnly = isReadOnly,
                composer = composer,
                70,
                0
            )
        }
    }
}
