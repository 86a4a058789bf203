package app.ui.datepicker

import androidx.compose.runtime.Composable
import datepicker.showDatePickerDialog
import java.time.LocalDate

/**
 * A date picker dialog (this piece exists nowhere): Material's date picker through
 * datepicker.showDatePickerDialog, opening on [initialDate]; OK hands the picked day to [onDateSelected].
 */
@Composable
fun DateSelectionDialog(initialDate: LocalDate, onDateSelected: (LocalDate) -> Unit, onDismiss: () -> Unit) =
    showDatePickerDialog(initialDate, null, { date, _ -> onDateSelected(date ?: initialDate) }, onDismiss)

/** A month picker dialog (this piece exists nowhere): the same date picker; OK hands the first day of the picked day's month to [onMonthSelected]. */
@Composable
fun MonthPickerDialog(initialDate: LocalDate, onMonthSelected: (LocalDate) -> Unit, onDismiss: () -> Unit) =
    showDatePickerDialog(initialDate.withDayOfMonth(1), null, { date, _ -> onMonthSelected((date ?: initialDate).withDayOfMonth(1)) }, onDismiss)
