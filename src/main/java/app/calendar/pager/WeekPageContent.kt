/*
 * Draws one pager page as a row of day columns, each showing the weekday, day number and month for
 * a date from that page's week. Column width is computed from the widths passed in, so all days on
 * the page get the same size.
 */
package app.calendar.pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.dialog.DateTimeUtils
import app.ui.theme.Typography
import java.time.LocalDate

@Composable
fun PagerScope.WeekPageContent(
    page: Int,
    datesState: MutableState<List<List<LocalDate>>>,
    paddingSmall: Float,
    paddingMedium: Float,
    width2: Float
) {
    // Indexes directly, so page must lie within datesState.value; a shorter final week simply
    // draws fewer columns.
    val weekDates = datesState.value[page]
    Row(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // For example, width2 360, paddingMedium 16 and paddingSmall 4 give (360 - 32 - 24) / 7,
        // about 43.4 dp per day.
        weekDates.forEach { date ->
            // Each day gets an equal share of the width left after the outer padding and the six gaps
            Column(
                modifier = Modifier.width(
                    ((width2 - (paddingMedium * 2) - (6 * paddingSmall)) / 7).dp
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The pattern letters read as short weekday name, two-digit day of month and short
                // month name; the styles take the composer explicitly.
                Text(text = DateTimeUtils.formatLocalDate(date, "EEE", true), style = Typography.textStyle12Primary(currentComposer))
                Spacer(modifier = Modifier.height(5.dp))
                Text(text = DateTimeUtils.formatLocalDate(date, "dd", true), style = Typography.textStyle18Primary(currentComposer))
                Spacer(modifier = Modifier.height(5.dp))
                Text(text = DateTimeUtils.formatLocalDate(date, "MMM", true), style = Typography.textStyle12Primary(currentComposer))
            }
            // This 10 dp gap follows every day, the last one included.
            Spacer(modifier = Modifier.width(10.dp))
        }
    }
}
