/*
 * Picks the clock button's label from the ClockInOut entries that match the current timesheet. It
 * first runs filterClockInOutJob on the IO dispatcher, which also narrows timesheetState. It then
 * tests the entries against a fixed priority of states, from ending a third break down to clocking
 * in, counting a state only when GPS clock in/out is usable for that entry. The first state held
 * by any entry sets searchText and, except for clock in, scrolls to the first entry in that state.
 * Finally, the filtered list goes to costCentersState, which also receives any error.
 */
package app.clockin.actions

import android.content.Context
import errors.handleError
import app.logging.logInfo
import app.types.AppScreen
import app.types.ClockAction
import com.lordazo.features.core.domain.model.ClockInOut
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffcore.domain.model.Assignment
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateClockButtonJob(viewModel: StaffViewModel, context: Context) {
    try {
        val clockInOuts = Ref.ObjectRef<List<ClockInOut>>()
        // On return, clockInOuts.element holds only entries whose id matches a timesheet
        // assignment, sorted by id.
        withContext(Dispatchers.IO) { filterClockInOutJob(viewModel, clockInOuts) }

        // Button state logic
        clockInOuts.element.let { cios ->
            when {
                // The condition also needs GPS clock-in to be usable. The scroll index below
                // applies the same check.
                cios.any { it.canBreakClockOut3.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() } -> {
                    // The branches are checked in order, and only the first match runs. For
                    // example, if one entry can end a first break and another can start a third
                    // break, 'End Break 3' is chosen, because break 3 is checked earlier.
                    logInfo(
                        AppScreen.STAFF_HOME.value,
                        "Clock in out button state: 'End Break 3' with current time ${LocalDateTime.now()}",
                    )
                    // indexOfFirst uses the same predicate as the branch condition, so here it
                    // finds an entry and never returns -1. The index refers to the sorted,
                    // filtered list.
                    viewModel.setScrollIndex(cios.indexOfFirst { it.canBreakClockOut3.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() })
                    // The break number is appended to the localized label. Breaks 2 and 3 get " 2"
                    // and " 3", and the first break has no suffix.
                    viewModel.searchText.value = context.getString(ClockAction.END_BREAK.value) + " 3"
                }

                cios.any { it.canBreakClockIn3.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() } -> {
                    logInfo(
                        AppScreen.STAFF_HOME.value,
                        "Clock in out button state: 'Start Break 3' with current time ${LocalDateTime.now()}",
                    )
                    viewModel.setScrollIndex(cios.indexOfFirst { it.canBreakClockIn3.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() })
                    viewModel.searchText.value = context.getString(ClockAction.START_BREAK.value) + " 3"
                }

                cios.any { it.canBreakClockOut2.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() } -> {
                    logInfo(
                        AppScreen.STAFF_HOME.value,
                        "Clock in out button state: 'End Break 2' with current time ${LocalDateTime.now()}",
                    )
                    viewModel.setScrollIndex(cios.indexOfFirst { it.canBreakClockOut2.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() })
                    viewModel.searchText.value = context.getString(ClockAction.END_BREAK.value) + " 2"
                }

                cios.any { it.canBreakClockIn2.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() } -> {
                    logInfo(
                        AppScreen.STAFF_HOME.value,
                        "Clock in out button state: 'Start Break 2' with current time ${LocalDateTime.now()}",
                    )
                    viewModel.setScrollIndex(cios.indexOfFirst { it.canBreakClockIn2.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() })
                    viewModel.searchText.value = context.getString(ClockAction.START_BREAK.value) + " 2"
                }

                cios.any { it.canBreakClockOut.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() } -> {
                    logInfo(
                        AppScreen.STAFF_HOME.value,
                        "Clock in out button state: 'End Break' with current time ${LocalDateTime.now()}",
                    )
                    viewModel.setScrollIndex(cios.indexOfFirst { it.canBreakClockOut.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() })
                    viewModel.searchText.value = context.getString(ClockAction.END_BREAK.value)
                }

                cios.any { it.canBreakClockIn.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() } -> {
                    logInfo(
                        AppScreen.STAFF_HOME.value,
                        "Clock in out button state: 'Start Break' with current time ${LocalDateTime.now()}",
                    )
                    viewModel.setScrollIndex(cios.indexOfFirst { it.canBreakClockIn.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() })
                    viewModel.searchText.value = context.getString(ClockAction.START_BREAK.value)
                }

                cios.any { it.canClockOut.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() } -> {
                    logInfo(
                        AppScreen.STAFF_HOME.value,
                        "Clock in out button state: 'Clock Out' with current time ${LocalDateTime.now()}",
                    )
                    viewModel.setScrollIndex(cios.indexOfFirst { it.canClockOut.isActive && it.gpsClockInModes.ableToUseGPSClockInOut() })
                    viewModel.searchText.value = context.getString(ClockAction.CLOCK_OUT.value)
                }

                // canClockIn is read directly as a boolean, while the earlier states are checked
                // through isActive.
                cios.any { it.canClockIn && it.gpsClockInModes.ableToUseGPSClockInOut() } -> {
                    logInfo(
                        AppScreen.STAFF_HOME.value,
                        "Clock in out button state: 'Clock In' with current time ${LocalDateTime.now()}",
                    )
                    // Unlike the other branches, this one sets no scroll index. Instead, it
                    // narrows the timesheet to the assignments that can clock in.
                    viewModel.setSearchText(context.getString(ClockAction.CLOCK_IN.value))
                    // The GPS check is applied to this id list as well as to the branch condition
                    // above.
                    val cioIds = cios.filter { it.canClockIn && it.gpsClockInModes.ableToUseGPSClockInOut() }.map { it.id }
                    // A null timesheet gives an empty list. Otherwise, only assignments whose id
                    // is among cioIds are kept, in timesheet order.
                    val assignments = (viewModel.timesheetState.value.data as List<Assignment>?)
                        ?.filter { assignment -> cioIds.contains(assignment.id) } ?: listOf()
                    // This replaces the timesheet that filterClockInOutJob already narrowed, so
                    // only assignments that can clock in remain on screen.
                    viewModel.timesheetState.value = UIState(data = assignments.toMutableList())
                    // The selection options are built from the same narrowed assignments, so they
                    // line up one to one with the new timesheet.
                    viewModel.clockInConfigState.value =
                        assignments.map { assignment ->
                            assignment.assignmentFormatForSelection
                        }
                }

                else -> {
                    // This is reached when no entry holds any state with GPS usable, including
                    // when the filtered list is empty. The label is then cleared.
                    viewModel.setSearchText("")
                }
            }
        }
        // This runs after every branch and publishes the whole filtered list, not only the entries
        // behind the chosen label.
        viewModel.costCentersState.value = UIState(false, data = clockInOuts.element)
    } catch (ex: Throwable) {
        // Any failure, in the filtering or in a branch, is reported to costCentersState. State
        // already written before the failure is left as it is.
        ex.handleError(viewModel.costCentersState)
    }
}
