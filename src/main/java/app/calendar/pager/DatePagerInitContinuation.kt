/*
 * Splits the dates into pages of seven, the last possibly shorter, and opens the middle page: 30
 * dates give 5 pages and start on page 2.
 */
package app.calendar.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import java.time.LocalDate

suspend fun datePagerInitContinuation(
    items: List<LocalDate>,
    pagerState: PagerState,
    datesState: MutableState<List<List<LocalDate>>>
) {
    datesState.value = items.chunked(7)   // Split into weeks
    val midIndex = datesState.value.size / 2
    pagerState.scrollToPage(midIndex)
}
