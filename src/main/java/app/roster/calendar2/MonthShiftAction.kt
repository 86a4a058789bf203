package app.roster.calendar2

import app.roster.ShiftStateUpdater
import java.time.LocalDate

// Moves the shown month one step back (direction 0) or forward (any other value) and reports the new month.
class MonthShiftAction(
    val onMonthChanged: ShiftStateUpdater,
    val month: LocalDate,
    val direction: Int
) : () -> Unit {
    override fun invoke() {
        // The day is clamped to the new month's length, so Jan 31 forward gives the last day of
        // February.
        val newMonth = if (direction == 0) month.minusMonths(1L) else month.plusMonths(1L)
        onMonthChanged(newMonth)
    }
}
