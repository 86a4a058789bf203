/*
 * Queries sharedRosterUseCase with the date as slash-separated day, month and year.
 */
package app.roster.calendar

import app.ui.dialog.DateTimeUtils
import java.time.LocalDate

suspend fun StaffRosterViewModel.sharedRosterFetch(
    date: LocalDate
) = sharedRosterUseCase(
    DateTimeUtils.formatDate("dd/MMM/yyyy", date)
)
