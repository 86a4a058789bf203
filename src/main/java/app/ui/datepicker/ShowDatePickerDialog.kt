package app.ui.datepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.attachment.SessionStore
import java.time.LocalDate

/**
 * The date picker dialog under the names the manager's schedule gives its arguments: it opens on
 * [selectedDate]; [onDateSelected] and [stage] are the earliest and latest dates, [showDatePicker]
 * keeps the pick between them, [title] names the week's first day, [onView] and [onEdit] the year
 * range (0: the default); a pick goes to [onYes], and [onNo] closes it. It is
 * app.ui.support.showDatePickerDialog, called with its defaults for the arguments left null or 0.
 */
@Composable
fun showDatePickerDialog(
    date: SessionStore?,
    selectedDate: LocalDate,
    onDateSelected: LocalDate?,
    stage: LocalDate?,
    showDatePicker: Boolean,
    title: String?,
    onView: Int,
    onEdit: Int,
    onYes: (LocalDate) -> Unit,
    onNo: () -> Unit,
) {
    var defaults = 0
    if (date == null) defaults = defaults or 1
    if (onDateSelected == null) defaults = defaults or 4
    if (stage == null) defaults = defaults or 8
    if (!showDatePicker) defaults = defaults or 16
    if (title == null) defaults = defaults or 32
    if (onView == 0) defaults = defaults or 64
    if (onEdit == 0) defaults = defaults or 128
    app.ui.support.showDatePickerDialog(date, selectedDate, onDateSelected, stage, showDatePicker, title, onView, onEdit,
        onYes, onNo, currentComposer, 0, defaults)
}
