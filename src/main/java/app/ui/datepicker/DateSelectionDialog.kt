package app.ui.datepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lordazo.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A date picker dialog (this piece exists nowhere; a plain one): the date, starting at
 * [initialDate], steps by day, month or year; OK hands it to [onDateSelected].
 */
@Composable
fun DateSelectionDialog(initialDate: LocalDate, onDateSelected: (LocalDate) -> Unit, onDismiss: () -> Unit) {
    val date = remember { mutableStateOf(initialDate) }
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column {
                Text(date.value.format(DateTimeFormatter.ofPattern("dd MMMM yyyy")), modifier = Modifier.padding(bottom = 8.dp))
                Row { TextButton({ date.value = date.value.minusDays(1) }) { Text("- day") }; TextButton({ date.value = date.value.plusDays(1) }) { Text("+ day") } }
                Row { TextButton({ date.value = date.value.minusMonths(1) }) { Text("- month") }; TextButton({ date.value = date.value.plusMonths(1) }) { Text("+ month") } }
                Row { TextButton({ date.value = date.value.minusYears(1) }) { Text("- year") }; TextButton({ date.value = date.value.plusYears(1) }) { Text("+ year") } }
            }
        },
        confirmButton = { TextButton({ onDateSelected(date.value) }) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/** A month picker dialog (this piece exists nowhere; a plain one): the month of [initialDate] steps by month or year; OK hands its first day to [onMonthSelected]. */
@Composable
fun MonthPickerDialog(initialDate: LocalDate, onMonthSelected: (LocalDate) -> Unit, onDismiss: () -> Unit) {
    val month = remember { mutableStateOf(initialDate.withDayOfMonth(1)) }
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column {
                Text(month.value.format(DateTimeFormatter.ofPattern("MMMM yyyy")), modifier = Modifier.padding(bottom = 8.dp))
                Row { TextButton({ month.value = month.value.minusMonths(1) }) { Text("- month") }; TextButton({ month.value = month.value.plusMonths(1) }) { Text("+ month") } }
                Row { TextButton({ month.value = month.value.minusYears(1) }) { Text("- year") }; TextButton({ month.value = month.value.plusYears(1) }) { Text("+ year") } }
            }
        },
        confirmButton = { TextButton({ onMonthSelected(month.value) }) { Text(stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
