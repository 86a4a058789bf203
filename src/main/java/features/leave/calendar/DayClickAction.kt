/*
 * Maps a tapped day number to that date in the displayed month.
 */
package features.leave.calendar

import java.time.LocalDate

fun dayClickAction(onDayClick: (LocalDate) -> Unit, displayedMonth: LocalDate): (Int) -> Unit = {
    onDayClick(LocalDate.of(displayedMonth.year, displayedMonth.monthValue, it)) }
