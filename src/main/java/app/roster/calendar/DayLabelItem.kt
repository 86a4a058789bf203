/*
 * Draws a weekday label cell: the grid index picks a string resource id from days, shown with
 * bottom padding and the highlighted flag.
 */
package app.roster.calendar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.calendar.CalendarComposables

internal class DayLabelItem(
    private val variant: Int,
    private val days: ArrayList<Int>,
    private val highlighted: Boolean,
) {
    @Composable
    operator fun LazyGridItemScope.invoke(it: Int) {
        // An index beyond the end of days throws, so the list must cover every label cell.
        CalendarComposables.CalendarDayLabel(
            Modifier
                .padding(bottom = 15.dp),
            stringResource(days[it]),
            highlighted = highlighted,
        )
    }
}
