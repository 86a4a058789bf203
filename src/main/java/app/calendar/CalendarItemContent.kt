/*
 * Runs a one-off scroll effect when a lazy list item enters composition. Mode 0 scrolls the shared
 * list state to the selected year and mode 1 to the selected month. Any other mode casts a
 * YearScrollEffect built from the same list and date into the effect block.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

internal class CalendarItemContent(
    private val store: LazyListState,
    private val selectedDate: MutableState<LocalDate>,
    private val mode: Int
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(scope) {
            when (mode) {
                // The constant key means each effect runs once per entry into composition and is
                // not restarted when the selected date changes later.
                0 -> LaunchedEffect(true) { syncYear(store, selectedDate) }
                1 -> LaunchedEffect(true) { syncMonth(store, selectedDate) }
                else -> LaunchedEffect(true, block = YearScrollEffect(store, selectedDate as MutableState<Any?>, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
