/*
 * Shows the view model's rating as a read-only row of small stars, with the range end taken from
 * the timesheet rating.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.staff.ui.StaffTimesheetEditViewModel
import S.RatingBar

@Composable
fun RatingChartContent(viewModel: StaffTimesheetEditViewModel) {
    // A missing timesheet rating or range end gives a range of 0.
    val maxRating = viewModel.timesheetRating?.ratingRangeEnd?.toInt() ?: 0
    val rating = viewModel.rating!!.toFloat()
    RatingBar(
        modifier = Modifier.offset(x = (-2).dp),
        ratingRangeEnd = maxRating,
        rating = rating,
        starSize = 8.dp,
        isEditable = false
    )
}
