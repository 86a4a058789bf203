/*
 * Receives a picked LocalTime for the timesheet edit screen. It sets the clock-in time when mode
 * is 0 and the clock-out time otherwise. In both cases it then calls refreshToilBalance(true) and
 * onDone, in that order.
 */
package app.schedule.ui

import app.staff.ui.ScreenActionLambda
import app.staff.ui.StaffTimesheetEditViewModel
import java.time.LocalTime

/** Applies a picked time to the screen; [mode] selects which time is updated. */
class TimeChangeHandler(
    val screen: StaffTimesheetEditViewModel,
    val onDone: ScreenActionLambda,
    val mode: Int,
) : Function1<LocalTime, Unit> {
    override fun invoke(time: LocalTime) {
        // Only a mode of exactly 0 selects clock-in; any other value, negative ones included,
        // updates clock-out.
        when (mode) {
            0 -> {
                screen.onClockInTimeChanged(time)
                screen.refreshToilBalance(true)
                onDone()
            }
            else -> {
                screen.onClockOutTimeChanged(time)
                screen.refreshToilBalance(true)
                onDone()
            }
        }
    }
}
