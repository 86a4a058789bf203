package app.roster.calendar2

import app.roster.ShiftStateUpdater
import java.time.LocalDate

// Turns a tapped day of the shown month into a date and passes it on.
class DayClickHandler(
    val onDateSelected: ShiftStateUpdater,
    val month: LocalDate,
    val kind: Int
) : (Int) -> Unit {
    override fun invoke(day: Int) {
        // LocalDate.of throws DateTimeException for a day below 1 or past the month's length.
        val date = LocalDate.of(month.getYear(), month.getMonthValue(), day)
        if (kind == 0) onDateSelected(date)
        else onDateSelected(date)
    }
}
