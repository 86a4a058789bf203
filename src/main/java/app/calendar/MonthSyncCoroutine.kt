package app.calendar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import java.time.LocalDate

internal suspend fun syncMonth(
    monthStore: LazyListState,
    selectedDate: MutableState<LocalDate>
) {
    // monthValue runs 1 to 12, so January scrolls to item 1 and item 0 is never the target.
    monthStore.scrollToItem(selectedDate.value.monthValue)
}
