/*
 * Asks openShiftsUseCase for one date, passed as text with spaces between day, month and year.
 */
package app.roster.calendar

import app.ui.dialog.DateTimeUtils
import java.time.LocalDate

suspend fun StaffRosterViewModel.openShiftsFetch(
    date: LocalDate
) = openShiftsUseCase(
    DateTimeUtils.formatDate("dd MMM yyyy", date)
)
