package app.calendar

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import java.time.LocalDate

/**
 * Fills a lazy grid for one month. It first places a header cell for each string resource id in
 * items, then places the month's day cells. Each day cell is a DayCellContent that receives the
 * min and max bounds and the weekday rule. The two date states are handed over crosswise:
 * yearState supplies the shown year and month, and selectedDate is the value the click writes.
 */
internal class YearPickerContent(
    private val items: List<*>,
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
            // The weekday names (string resources, in week order) come first; the day cells that
            // follow get their own zero-based index, which does not count these.
            items(items) { item ->
                Text(stringResource(item as Int), textAlign = TextAlign.Center)
            }
            // Adding offset leaves room for the leading blank cells, so the last index lands
            // exactly on the month's final day. For example, offset 3 with a 30-day month gives 33
            // cells, and index 32 maps to day 30.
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
