/*
 * Combines a newly picked time of day with the date already held in `timeText`. The result is
 * written back to that state as an ISO string and reported through `onChanged` together with
 * `otherText`. `kind` only decides argument order: 0 passes the new value first, and any other
 * value passes it second.
 */
package app.actions

import androidx.compose.runtime.MutableState
import app.ui.callbacks.DispatchingFunction
import app.ui.dialog.DateTimeUtils
import java.time.LocalDateTime
import java.time.LocalTime

class TimeChangeHandler(
    val onChanged: DispatchingFunction,
    val timeText: MutableState<String>,
    val otherText: MutableState<String>,
    val kind: Int
) : Function1<LocalTime, Unit> {
    override fun invoke(time: LocalTime) {
        when (kind) {
            0 -> {
                // The date is taken from the current text and its old time part is dropped, so
                // `timeText` must hold a parseable date-time.
                val newDate = DateTimeUtils.parseLocalDateTime(timeText.value)
                    .toLocalDate()
                val newValue = LocalDateTime.of(newDate, time)
                val v = DateTimeUtils.toIsoString(newValue)
                timeText.value = v
                onChanged.invoke(v, otherText.value)
            }
            else -> {
                val newDate = DateTimeUtils.parseLocalDateTime(timeText.value)
                    .toLocalDate()
                val newValue = LocalDateTime.of(newDate, time)
                val v = DateTimeUtils.toIsoString(newValue)
                timeText.value = v
                onChanged.invoke(otherText.value, v)
            }
        }
    }
}
