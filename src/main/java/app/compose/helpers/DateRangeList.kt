/*
 * Draws a date-range header, a row of four action buttons, and then a spinner, an empty message or
 * a lazy list of timesheet cards. Each callback runs only from a click. The only state changed
 * here is a timesheet's isChecked flag, after which a copy of the list goes to onTimesheetsChange,
 * so the caller holds the list and decides what to redraw.
 */
package app.compose.helpers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Timesheet
import java.time.LocalDate

/**
 * The timesheets of a date range: the range (a tap runs [onPickRange] with true), the actions on
 * the range (open, download, share and reset), then a spinner while [isLoading], "No data" when
 * [timesheets] is empty, or a row per timesheet. A row's box checks it and hands the list to
 * [onTimesheetsChange]; a tap runs [onTimesheetClick] and a long press [onTimesheetLongClick], each
 * with that timesheet. The reset button runs [onReset] with true.
 * Its JVM form is DateRangeList(List, boolean, LocalDate, LocalDate, Function1 x4, Function0 x3,
 * Function1, Composer, int, int); ComposeHelpers (Java) calls it so.
 */
@OptIn(ExperimentalFoundationApi::class)
@JvmName("DateRangeList")
@Composable
fun DateRangeList(
    timesheets: List<*>,
    isLoading: Boolean,
    startDate: LocalDate,
    endDate: LocalDate,
    onPickRange: (Boolean) -> Any?,
    onTimesheetsChange: (List<*>) -> Any?,
    onTimesheetClick: (Any?) -> Any?,
    onTimesheetLongClick: (Any?) -> Any?,
    onOpen: () -> Any?,
    onDownload: () -> Any?,
    onShare: () -> Any?,
    onReset: (Boolean) -> Any?,
) {
    Column(Modifier.fillMaxSize().background(AppColors.screenBackground)) {
        // The header joins both ends' LocalDate toString with " - ", and a tap anywhere on the
        // full-width row calls onPickRange(true).
        Text(
            "$startDate - $endDate",
            Modifier.fillMaxWidth().clickable { onPickRange(true) }.padding(16.dp),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.h6,
        )
        Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
            TextButton(onClick = { onOpen() }) { Text(stringResource(R.string.open)) }
            TextButton(onClick = { onDownload() }) { Text(stringResource(R.string.download)) }
            TextButton(onClick = { onShare() }) { Text(stringResource(R.string.share)) }
            TextButton(onClick = { onReset(true) }) { Text(stringResource(R.string.reset)) }
        }
        when {
            // isLoading is checked first, so loading hides even a non-empty list.
            isLoading -> CircularProgressIndicator(Modifier.padding(16.dp).align(Alignment.CenterHorizontally))
            timesheets.isEmpty() -> Text(
                stringResource(R.string.no_data),
                Modifier.padding(16.dp),
                color = AppColors.textSecondary,
            )
            else -> LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)) {
                // Rows are given no key, so each row is tied to its position in the list rather
                // than to its timesheet.
                items(timesheets) { item ->
                    Card(
                        Modifier.fillMaxWidth().padding(vertical = 4.dp).combinedClickable(
                            onClick = { onTimesheetClick(item) },
                            onLongClick = { onTimesheetLongClick(item) },
                        ),
                    ) {
                        // An element that is not a Timesheet shows its toString as plain text, but
                        // its card still answers a tap and a long press.
                        if (item is Timesheet) {
                            TimesheetRow(item) {
                                // The flag is flipped on the shared element itself. toList then
                                // hands over a new list object holding the same elements, so a
                                // caller that compares lists by identity sees a change.
                                item.isChecked = !item.isChecked
                                onTimesheetsChange(timesheets.toList())
                            }
                        } else {
                            Text(item.toString(), Modifier.padding(12.dp), color = AppColors.textPrimary)
                        }
                    }
                }
            }
        }
    }
}

/**
 * One timesheet's checkbox, date, names, and status with worked time. onCheck ignores the
 * checkbox's new value and leaves the flipping to the caller.
 */
@Composable
private fun TimesheetRow(timesheet: Timesheet, onCheck: () -> Unit) {
    Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = timesheet.isChecked, onCheckedChange = { onCheck() })
        Column {
            Text(timesheet.date, color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
            // Empty names are dropped before joining, so an empty client name leaves only the
            // associate's name, with no separator.
            Text(
                listOf(timesheet.associateName, timesheet.clientName).filter { it.isNotEmpty() }.joinToString(" · "),
                color = AppColors.textSecondary,
            )
            // Hours and minutes are shown as stored with no zero padding; for example, 7 and 5
            // give "7h 5m".
            Text(
                "${timesheet.status} · ${timesheet.totalWorkHours.hours}h ${timesheet.totalWorkHours.minutes}m",
                color = AppColors.textSecondary,
            )
        }
    }
}
