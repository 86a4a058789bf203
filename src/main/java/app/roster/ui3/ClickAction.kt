/*
 * A no-argument click callback whose branch is chosen by action. The four constructor values are
 * typed Any? and cast inside each branch, so a caller must pass the types that branch expects or
 * invoke throws ClassCastException. Action 0 updates and reports a course, action 1 starts a staff
 * load for a shift and records that shift, and every other value picks a clock label and opens the
 * roster detail tab.
 */
package app.roster.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.roster.LoadStaffsForRosteringAction
import app.roster.RosterMode
import app.roster.RosterViewModel
import app.types.ClockAction
import app.types.EventStatus
import android.content.Context
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickAction(private val clickItems: Any?, private val items: Any?, private val onShiftDetailsClick: Any?, private val  showSettings: Any?, private val action: Int) :
    () -> Unit {
    override fun invoke() {

        when (action) {

            // The status is written before the callback so the callback sees the new value; the
            // Boolean state then flips, e.g. true becomes false.
            0 -> {
                (clickItems as Course).status = (items as EventStatus).value
                (onShiftDetailsClick as (Course) -> Unit)(clickItems as Course)
                (showSettings as MutableState<Boolean>).value =
                    !(showSettings as MutableState<Boolean>).value
            }
            1 -> {
               (clickItems as RosterViewModel).timesheetUiState.value = UIState(true)
                (clickItems as RosterViewModel).viewModelScope.launch(Dispatchers.Main) {

                    val shiftPatternId = items as Shift?

                    LoadStaffsForRosteringAction(clickItems as RosterViewModel, shiftPatternId?.shiftPatternId ?: "")
                }

                //Set Selected Shift
                (showSettings as MutableState<Shift?>).value = items as Shift?


                (onShiftDetailsClick as () -> Unit)()

            }

            else -> {
               (onShiftDetailsClick as RosterViewModel).onClockActionChange((items as Context).let { context ->
                   (clickItems as Shift).let {
                       // The first active flag wins, from break 3 down to clock out, so a shift
                       // with both canClockOut and canBreakClockIn active is labelled start break;
                       // with no flag active the label is clock in.
                       when {
                           it.canBreakClockOut3.isActive -> context.getString(ClockAction.END_BREAK.value) + " 3"
                           it.canBreakClockIn3.isActive -> context.getString(ClockAction.START_BREAK.value) + " 3"
                           it.canBreakClockOut2.isActive -> context.getString(ClockAction.END_BREAK.value) + " 2"
                           it.canBreakClockIn2.isActive -> context.getString(ClockAction.START_BREAK.value) + " 2"
                           it.canBreakClockOut.isActive -> context.getString(ClockAction.END_BREAK.value)
                           it.canBreakClockIn.isActive -> context.getString(ClockAction.START_BREAK.value)
                           it.canClockOut.isActive -> context.getString(ClockAction.CLOCK_OUT.value)
                           else -> context.getString(ClockAction.CLOCK_IN.value)
                       }
                   }
               })
                (onShiftDetailsClick as RosterViewModel).onTabSelected(RosterMode.ROSTER_DETAIL)
                (onShiftDetailsClick as RosterViewModel).onShiftSelected(clickItems as Shift)
                (showSettings as() -> Unit)()
            }
        }
    }
}
