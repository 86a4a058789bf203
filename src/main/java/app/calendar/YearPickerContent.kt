package app.calendar

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import java.time.LocalDate

internal class YearPickerContent(
    private val items: List<PlaceholderItem>,
    private val offset: Int,
    private val yearState: MutableState<LocalDate>,
    private val minDate: LocalDate?,
    private val maxDate: LocalDate?,
    private val weekOfYear: Boolean,
    private val firstDayOfWeek: String?,
    private val selectedDate: MutableState<LocalDate>
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        with(scope) {
            // Placeholder items come first; the day cells that follow get their own zero-based
            // index, which does not count these placeholders.
            items(items) { item ->
                item.getContent()
            }
            // One cell per day plus offset leading cells, e.g. 30 days and offset 3 give 33 cells.
            // The month length comes from yearState, which the cell reads as selectedDate to build
            // dates.
            items(yearState.value.lengthOfMonth() + offset) { day ->
                DayCellContent(
                    firstDayOffset = offset,
                    minDate = minDate,
                    maxDate = maxDate,
                    weekStartEnabled = weekOfYear,
                    firstDayOfWeek = firstDayOfWeek,
                    visibleDate = selectedDate,
                    selectedDate = yearState
                ).invoke(this, day)
            }
        }
    }
}
