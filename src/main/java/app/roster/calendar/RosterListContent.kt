/*
 * The fields are read differently for each kind: data is a RosterCalendar, a UIState or a grouped
 * map; callback is a two-argument or one-argument function; anchorDate is a month, a gift-click
 * function or a query string. A kind paired with fields of the wrong types fails at a cast. Kinds
 * 1 and up do their work on the LazyListScope passed in as item, while kind 0 receives a day
 * number.
 */
package app.roster.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.attendance.ui.ItemGetter
import app.jalvonix.ui.ShiftItemLambda
import app.ui.header.StickyHeaderContent
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import java.time.LocalDate
import androidx.compose.runtime.internal.composableLambdaInstance

// Kind 0 handles a picked day of the month, kind 1 lists shifts of a state,
// any other kind lists shifts grouped under sticky initials.
class RosterListContent(
    val data: Any?,
    val enabled: Boolean,
    val callback: Function<*>,
    val anchorDate: Any?,
    val onShown: () -> Unit,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Builds the kind-0 day handler, with a RosterCalendar as data and the month's anchor date.
     */
    constructor(
        enabled: Boolean,
        data: RosterCalendar?,
        onShown: () -> Unit,
        callback: (LocalDate, Boolean) -> Unit,
        anchorDate: LocalDate,
    ) : this(data, enabled, callback, anchorDate, onShown, 0)

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val calendar = data as RosterCalendar?
                val onSelect = callback as (LocalDate, Boolean) -> Unit
                val month = anchorDate as LocalDate
                val day = item as Int
                // With an enabled calendar that has shift availability, a tap only calls onShown
                // and selects no date.
                if (enabled && calendar != null && calendar.isShiftAvailabilityExists) {
                    onShown()
                } else {
                    // The year and month come from anchorDate, so day 5 gives the fifth of the
                    // anchor's month; a day past the month's length makes LocalDate.of throw.
                    val date = LocalDate.of(month.year, month.monthValue, day)
                    onSelect(date, calendar?.isShiftAvailabilityExists == true)
                }
            }
            1 -> {
                val state = data as UIState<*>
                val onItemClick = callback as Function1<*, *>
                val onGiftClick = anchorDate as Function1<*, *>
                val scope = item as LazyListScope
                // Null data gives an empty list, so no items are emitted.
                val shifts = (state.data as List<*>?) ?: emptyList<Any?>()
                val size = shifts.size
                val itemGetter = ItemGetter(18, shifts)
                val itemLambda = ShiftItemLambda(shifts, enabled, onItemClick, onGiftClick, state, onShown, 0)
                scope.items(size, null, itemGetter, composableLambdaInstance(-1091073711, true, itemLambda) as @Composable LazyItemScope.(Int) -> Unit)
            }
            else -> {
                val groups = data as LinkedHashMap<*, *>
                val onItemClick = callback as Function2<*, *, *>
                val query = anchorDate as String
                val scope = item as LazyListScope
                // LinkedHashMap keeps insertion order, so the headers appear in the order the
                // groups were added, each followed by its own shifts.
                for ((key, value) in groups) {
                    val char = key as Char
                    val shiftList = value as List<*>
                    val header = StickyHeaderContent(char)
                    scope.stickyHeader(content = composableLambdaInstance(-699065726, true, header) as @Composable LazyItemScope.() -> Unit)
                    val size = shiftList.size
                    val itemGetter = ItemGetter(26, shiftList)
                    val itemLambda = ShiftItemLambda(shiftList, enabled, shiftList, onItemClick, query, onShown, 1)
                    scope.items(size, null, itemGetter, composableLambdaInstance(-1091073711, true, itemLambda) as @Composable LazyItemScope.(Int) -> Unit)
                }
            }
        }
    }
}
