package datepicker

import app.leave.ui3.StaffLeaveViewModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A date picked in a leave form's picker (kind 10: the end date, as a date and as the form's
 * dd/MM/yyyy text, which asks for the duration again); the picker then closes through [onDismiss].
 */
class DateSelectionHandler(
    private val kind: Int,
    private val viewModel: StaffLeaveViewModel,
    private val onDismiss: () -> Unit,
) : (LocalDate) -> Unit {

    override fun invoke(date: LocalDate) {
        when (kind) {
            10 -> {
                viewModel.endDate = date
                viewModel.endDateText = date.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
            }
        }
        onDismiss()
    }
}
