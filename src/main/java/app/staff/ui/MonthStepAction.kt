/*
 * Moves month one step in either direction and passes the result to onMonthChanged. It then calls
 * onChanged only when notifyOnChange is true.
 */
package app.staff.ui

import java.time.LocalDate

class MonthStepAction(
    val onMonthChanged: Function1<LocalDate, Unit>,
    val month: LocalDate,
    val notifyOnChange: Boolean,
    val onChanged: Function0<Unit>,
    val direction: Int
) : Function0<Unit> {
    override fun invoke() {
        // Direction 0 steps one month back, any other value one month forward
        val newMonth = if (this.direction == 0) {
            // Both calls clamp the day, so day 31 moving into a 30-day month becomes day 30.
            this.month.minusMonths(1L)
        } else {
            this.month.plusMonths(1L)
        }
        this.onMonthChanged.invoke(newMonth)
        if (this.notifyOnChange) {
            this.onChanged.invoke()
        }
    }
}
