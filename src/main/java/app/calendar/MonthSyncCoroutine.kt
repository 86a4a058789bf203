package app.calendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import java.time.LocalDate

internal suspend fun syncMonth(
    monthStore: LazyListState,
    selectedDate: MutableState<LocalDate>
) {
    // monthValue runs 1 to 12, so it is shifted down by one to match the zero-based list.
    monthStore.scrollToItem(selectedDate.value.monthValue - 1)
}
