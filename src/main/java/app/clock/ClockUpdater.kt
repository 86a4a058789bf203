/*
 * Repeatedly formats the current local time into a Compose state, then suspends for one second,
 * and loops until its coroutine is cancelled.
 */
package app.clock

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class ClockUpdater(
    private val formatter: DateTimeFormatter,
    private val timeState: MutableState<String>
) {
    suspend fun run() {
        while (true) {
            timeState.value = formatter.format(LocalTime.now())
            delay(1000)
        }
    }
}
