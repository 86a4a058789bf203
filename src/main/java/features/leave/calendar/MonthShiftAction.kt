/*
 * Handlers that pass the displayed month shifted by one. The day clamps, so January 31 becomes
 * February 28 or 29.
 */
package features.leave.calendar

import java.time.LocalDate

fun previousMonthAction(onMonthChange: (LocalDate) -> Unit, displayedMonth: LocalDate): () -> Unit = {
    onMonthChange(displayedMonth.minusMonths(1)) }

fun nextMonthAction(onMonthChange: (LocalDate) -> Unit, displayedMonth: LocalDate): () -> Unit = {
    onMonthChange(displayedMonth.plusMonths(1)) }
