/*
 * Keeps the week pager in step with a stream of selected dates. When a selected date falls outside
 * the visible week, it scrolls to the week that holds it.
 */
package app.calendar.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import java.time.LocalDate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest

suspend fun dateFlowCollectContinuation(
    pagerState: PagerState,
    flowSource: SharedFlow<LocalDate>,
    datesState: MutableState<List<List<LocalDate>>>
) {
    // collectLatest cancels the inner collect on every page change, and because a SharedFlow never
    // completes, that is the only way the previous subscription ends.
    snapshotFlow { pagerState.currentPage }
        .collectLatest { index ->
            val weekDates = datesState.value.getOrElse(index) { emptyList() }
            if (weekDates.isNotEmpty()) {
                val firstDate = weekDates.first()
                val lastDate = weekDates.last()
                flowSource.collect { selectedDate ->
                    if (selectedDate !in firstDate..lastDate) {
                        val newIndex = datesState.value.indexOfFirst { selectedDate in it }
                        // -1 means no loaded week holds the date, so the pager stays put.
                        if (newIndex != -1) {
                            pagerState.scrollToPage(newIndex)
                        }
                    }
                }
            }
        }
}
