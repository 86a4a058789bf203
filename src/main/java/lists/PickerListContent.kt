package lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.calendar.CalendarItemContent
import app.calendar.MonthPickerItem
import java.time.LocalDate

/**
 * The date picker's list in place of the day grid: the years (while [showYearList] is set) or the
 * months, each a button that picks it for [displayedMonth] and closes the list through
 * [togglePicker]; the list scrolls to the displayed year or month when it opens.
 */
class PickerListContent(
    val years: List<*>,
    val months: List<*>,
    val showYearList: MutableState<Any?>,
    val togglePicker: Function0<*>,
    val displayedMonth: MutableState<Any?>,
    val yearState: LazyListState,
    val monthState: LazyListState,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val showYears = showYearList.value as Boolean
        val items = if (showYears) years else months
        val item = MonthPickerItem(items, togglePicker, displayedMonth, if (showYears) 0 else 1)
        scope.items(items.size) { index -> item.invoke(this, index, currentComposer, 0) }
        val sync = CalendarItemContent(
            if (showYears) yearState else monthState, displayedMonth as MutableState<LocalDate>, if (showYears) 0 else 1,
        )
        scope.item { sync(this) }
    }
}
