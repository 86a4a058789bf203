/*
 * Forwards the year and month strings unchanged to rosterCalendarUseCase.
 */
package app.roster.calendar

suspend fun StaffRosterViewModel.rosterCalendarFetch(
    year: String,
    month: String
)  =rosterCalendarUseCase(year, month)
