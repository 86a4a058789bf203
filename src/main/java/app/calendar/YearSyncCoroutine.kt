/*
 * Jumps the year list, without animation, to the item whose index equals the selected year, so
 * year 2024 means item 2024.
 */
package app.calendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import java.time.LocalDate

internal suspend fun syncYear(
    yearStore: LazyListState,
    selectedDate: MutableState<LocalDate>
) {
    yearStore.scrollToItem(selectedDate.value.year)
}
