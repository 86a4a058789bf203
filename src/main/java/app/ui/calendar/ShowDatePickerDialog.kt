/*
 * Shows a Material 3 date picker dialog and converts between LocalDate and the picker's epoch
 * milliseconds. In both directions a day is treated as its UTC midnight, so a date comes back
 * unchanged whatever the device's zone. timeZoneId only decides which day counts as today, and it
 * centres the picker's twenty-year span on that year.
 */
package app.ui.calendar

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * A date picker on [initialDate]; OK hands the picked day (null when none is picked) to [onDateChange],
 * Cancel or a tap outside calls [onDismiss]. With [showToday] the picker marks today in [timeZoneId].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showDatePickerDialog(
    initialDate: LocalDate,
    showToday: Boolean,
    timeZoneId: String,
    onDateChange: (LocalDate?) -> Unit,
    onDismiss: () -> Unit,
) {
    // ZoneId.of throws for an unknown zone id, so timeZoneId must be a valid region or offset id.
    val today = LocalDate.now(ZoneId.of(timeZoneId))
    // The years run from ten before to ten after today's year.
    val state = rememberDatePickerState(initialSelectedDateMillis = initialDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(),
        yearRange = (today.year - 10)..(today.year + 10))
    // OK does not call onDismiss, so the caller must hide the dialog itself when onDateChange
    // arrives.
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDateChange(state.selectedDateMillis?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() })
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    ) {
        // Without showToday, the today marker is hidden by giving it a transparent border and
        // plain onSurface text.
        DatePicker(state, colors = if (showToday) DatePickerDefaults.colors() else DatePickerDefaults.colors(
            todayDateBorderColor = Color.Transparent, todayContentColor = MaterialTheme.colorScheme.onSurface))
    }
}
