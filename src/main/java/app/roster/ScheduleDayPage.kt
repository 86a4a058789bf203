/*
 * Lists one day of the manager's schedule. A header row steps the date a day at a time and opens a
 * picker, then the day's confirmed shifts are grouped under a site or staff name heading. A
 * spinner shows while loading and a no-data line shows when there are no shifts. ScheduleSitesPage
 * is the same page fixed to group by site, and StepRow is the header that the month page also
 * uses.
 */
package app.roster

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import java.time.LocalDate

/**
 * The schedule's job sites page (CalendarContent kind 0, as `app.ui.screens.AttachmentList.RosterScreen`):
 * the selected date's shifts under their site.
 */
@JvmName("RosterScreen")
@Composable
fun ScheduleSitesPage(date: LocalDate, days: List<*>, loading: Boolean, initial: Boolean, onPickDate: () -> Unit,
                      onPrevious: () -> Unit, onNext: () -> Unit, onNotify: (Any?) -> Unit) =
    ScheduleDayPage(date, days, loading, true, onPickDate, onPrevious, onNext)

/**
 * A day of the manager's schedule: the date between the arrows that step it a day back and on
 * ([onPrevious], [onNext]), the date itself opening the date picker ([onPickDate]), then the day's
 * shifts ([days], as the roster by date answers) under their site ([bySite]) or their staff member.
 */
@Composable
fun ScheduleDayPage(date: LocalDate, days: List<*>, loading: Boolean, bySite: Boolean, onPickDate: () -> Unit,
                    onPrevious: () -> Unit, onNext: () -> Unit) {
    // Only QuaraRixCalendar entries count; their confirmed shifts are flattened and anything that
    // isn't a Shift is dropped.
    val shifts = days.filterIsInstance<QuaraRixCalendar>().flatMap { it.confirmedShifts }.filterIsInstance<Shift>()
    // groupBy keeps the order in which each name first appears. Shifts at sites A, B, A give group
    // A with two shifts, then B with one.
    val groups = shifts.groupBy { if (bySite) it.siteName else it.associateName }
    LazyColumn(Modifier.fillMaxSize().background(AppColors.screenBackground), contentPadding = PaddingValues(16.dp)) {
        item {
            // The title shows weekday, two-digit day, short month and year; tapping it calls
            // onPickDate.
            StepRow(DateTimeUtils.formatDate("EEE, dd MMM yyyy", date), Modifier.clickable(onClick = onPickDate), onPrevious, onNext)
        }
        when {
            // Loading wins over data: the spinner shows even when shifts are already there.
            loading -> item { CircularProgressIndicator(Modifier.padding(8.dp)) }
            shifts.isEmpty() -> item { Text(stringResource(R.string.no_data), color = AppColors.textSecondary) }
            else -> groups.forEach { (name, group) ->
                if (name.isNotEmpty()) item {
                    Text(name, Modifier.padding(top = 8.dp), color = AppColors.textPrimary, style = MaterialTheme.typography.subtitle1)
                }
                items(group) { shift ->
                    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                        Column(Modifier.padding(12.dp)) {
                            // Each card names the other side of the grouping: the staff member
                            // under a site, or the site under a staff member.
                            Text(if (bySite) shift.associateName else shift.siteName, color = AppColors.textPrimary)
                            Text("${shift.shiftPatternName} · ${shift.shiftTime}", color = AppColors.textSecondary)
                            Text(shift.status, color = AppColors.textSecondary)
                        }
                    }
                }
            }
        }
    }
}

/** A schedule page's head: [title] between the arrows that step it back and on. */
@Composable
internal fun StepRow(title: String, titleModifier: Modifier, onPrevious: () -> Unit, onNext: () -> Unit) {
    // The title takes all the width between the two arrows.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onPrevious) { Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null) }
        // weight comes before titleModifier, so a click such as the date picker's covers the
        // title's whole width.
        Text(title, Modifier.weight(1f).then(titleModifier), color = AppColors.textPrimary, style = MaterialTheme.typography.h6)
        IconButton(onClick = onNext) { Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null) }
    }
}
