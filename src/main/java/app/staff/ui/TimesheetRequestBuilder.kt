/*
 * Builds and submits a timesheet update from the edit view model's current form state, producing
 * one detail request per selected date. Every entry gets the same clock, break, cost-center,
 * remarks and time-off-in-lieu values, and only the calendar date differs between them. The
 * finished request is passed to TimesheetSubmitter on the IO dispatcher together with a shared
 * result holder. Whatever that holder contains afterwards becomes the data of the success state in
 * _updateUiState, and any thrown error is routed to ErrorHandler against the same state.
 */
package app.staff.ui

import androidx.compose.runtime.getValue
import errors.ErrorHandler
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimesheetRequestBuilder(private val viewModel: StaffTimesheetEditViewModel) {
    suspend fun build() {
        // Mutable holder shared with TimesheetSubmitter and read only after the IO block returns;
        // if nothing is stored in it, the success state carries null data.
        val updateResponse = Ref.ObjectRef<Any?>()
        try {
            // Get selected dates and map to date-detail requests
            val dates = viewModel.dates
            // An empty date list gives an empty timesheets list, and that request is still
            // submitted.
            val timesheetDetailRequests = dates.map { date ->
                val dateTime = LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, 0, 0, 0)
                val isoDate = DateTimeUtils.toIsoString(dateTime)
                // These delegated properties read the state's current value each time they are
                // accessed, so the flags below reflect the form when each entry is built.
                val claimTimeOffInLieuSelected by viewModel._claimTimeOffInLieu
                val useTimeOffInLieuSelected by viewModel._useTimeOffInLieu
                val durationTimeOffInLieu by viewModel._durationTimeOffInLieu
                val claimedTimeOffInLieu by viewModel._toilUiState
                val remarksUiState = viewModel._remarks
                // Null cost-center data counts as an empty list, which sends a null cost center.
                val costCenters = viewModel.costCentersUiState.value.data ?: emptyList()
                val selectedCostCenterId = if (costCenters.isNotEmpty())
                    // costCenterIndex must be within range of the loaded list; otherwise get
                    // throws, and the catch block reports the error.
                    costCenters.get(viewModel.costCenterIndex).id
                else null
                // Clock-in takes the entry's own calendar date, and clock-out too unless it is
                // earlier (an overnight shift: the next date). Only hour and minute come from the
                // picked times, and seconds are zero.
                val clockInFormattedISOTime = DateTimeUtils.toIsoString(
                    LocalDateTime.of(
                        date.year, date.monthValue, date.dayOfMonth,
                        viewModel.clockInTime.hour, viewModel.clockInTime.minute, 0
                    )
                )
                // Worked example: clock-in 22:00 and clock-out 06:00 give a clock-out at 06:00 the
                // next day, while equal times stay on the same day.
                val clockOutFormattedISOTime = DateTimeUtils.toIsoString(
                    LocalDateTime.of(
                        date.year, date.monthValue, date.dayOfMonth,
                        viewModel.clockOutTime.hour, viewModel.clockOutTime.minute, 0
                    ).let { if (viewModel.clockOutTime < viewModel.clockInTime) it.plusDays(1) else it }
                )
                // With no selected assignment, the break count is 0 and both break kinds are off,
                // so only the base fields are sent.
                val totalBreak = viewModel.getSelectedAssignment()?.totalBreaks ?: 0
                val hasTimeBreak = viewModel.getSelectedAssignment()?.hasActualTimeBreak() ?: false
                val hasDurationBreak = viewModel.getSelectedAssignment()?.hasDurationBreak() ?: false
                // The optional fields below are filled by mutating this object. Clock-in and
                // clock-out remarks are always empty, and a missing assignment gives an empty id.
                var timesheetDetailRequest = TimesheetRequest.TimesheetDetailRequest(
                    assignmentId = viewModel.getSelectedAssignment()?.id ?: "",
                    date = isoDate,
                    costCenter = selectedCostCenterId,
                    clockInTime = clockInFormattedISOTime,
                    clockInRemarks = "",
                    clockOutTime = clockOutFormattedISOTime,
                    clockOutRemarks = "",
                    remarks = remarksUiState.value.trim()
                )
                // Up to three time-break slots are filled, each gated by the break count. For
                // example, totalBreak 2 with hasSecondBreak false fills only the first slot.
                if (hasTimeBreak) {
                    if (totalBreak > 0) {
                        // Break times always use the entry's own date with no next-day shift,
                        // unlike clock-out, and an unpicked time is sent as an empty string.
                        val formattedBreakClockInTime = viewModel.timesheetBreakClockInTime?.let {
                            DateTimeUtils.toIsoString(
                                LocalDateTime.of(
                                    date.year,
                                    date.monthValue,
                                    date.dayOfMonth,
                                    it.hour,
                                    it.minute,
                                    0
                                )
                            )
                        } ?: ""
                        val formattedBreakClockOutTime = viewModel.timesheetBreakClockOutTime?.let {
                            DateTimeUtils.toIsoString(
                                LocalDateTime.of(
                                    date.year,
                                    date.monthValue,
                                    date.dayOfMonth,
                                    it.hour,
                                    it.minute,
                                    0
                                )
                            )
                        } ?: ""
                        timesheetDetailRequest.breakClockInTime = formattedBreakClockInTime
                        timesheetDetailRequest.breakClockOutTime = formattedBreakClockOutTime
                    }
                    // The second slot needs at least two breaks on the assignment and the
                    // second-break flag.
                    if (totalBreak > 1 && viewModel.hasSecondBreak) {
                        val formattedBreakClockInTime2 = viewModel.timesheetSecondBreakClockInTime?.let {
                            DateTimeUtils.toIsoString(
                                LocalDateTime.of(
                                    date.year,
                                    date.monthValue,
                                    date.dayOfMonth,
                                    it.hour,
                                    it.minute,
                                    0
                                )
                            )
                        } ?: ""
                        val formattedBreakClockOutTime2 = viewModel.timesheetSecondBreakClockOutTime?.let {
                            DateTimeUtils.toIsoString(
                                LocalDateTime.of(
                                    date.year,
                                    date.monthValue,
                                    date.dayOfMonth,
                                    it.hour,
                                    it.minute,
                                    0
                                )
                            )
                        } ?: ""

                        timesheetDetailRequest.breakClockInTime2 = formattedBreakClockInTime2
                        timesheetDetailRequest.breakClockOutTime2 = formattedBreakClockOutTime2
                    }

                    // The third slot needs at least three breaks and the third-break flag.
                    if (totalBreak > 2 && viewModel.hasThirdBreak) {
                        val formattedBreakClockInTime3 = viewModel.timesheetThirdBreakClockInTime?.let {
                            DateTimeUtils.toIsoString(
                                LocalDateTime.of(
                                    date.year,
                                    date.monthValue,
                                    date.dayOfMonth,
                                    it.hour,
                                    it.minute,
                                    0
                                )
                            )
                        } ?: ""
                        val formattedBreakClockOutTime3 = viewModel.timesheetThirdBreakClockOutTime?.let {
                            DateTimeUtils.toIsoString(
                                LocalDateTime.of(
                                    date.year,
                                    date.monthValue,
                                    date.dayOfMonth,
                                    it.hour,
                                    it.minute,
                                    0
                                )
                            )
                        } ?: ""

                        timesheetDetailRequest.breakClockInTime3 = formattedBreakClockInTime3
                        timesheetDetailRequest.breakClockOutTime3 = formattedBreakClockOutTime3
                    }
                }
                // This check is separate from the time-break check, so an entry can carry both
                // break times and a duration.
                if (hasDurationBreak) {
                    // The last break duration option switches to the separate minute duration list
                    val breakDuration = if (viewModel._breakDurationIndex.intValue == RosterFormOptions.breakDurationOptions().size - 1) {
                        val minuteDurations = RosterFormOptions.breakMinuteOptions()
                        minuteDurations.get(viewModel._breakDurationFallbackIndex.intValue)
                    } else {
                        RosterFormOptions.breakDurationOptions().get(viewModel._breakDurationIndex.intValue)
                    }

                    timesheetDetailRequest.breakDuration = breakDuration
                }
                // Time-off-in-lieu fields are set only when an assignment is selected and it shows
                // that UI.
                viewModel.getSelectedAssignment()?.let {
                    if (it.showToilUI()) {

                        // The claimed duration is attached whenever claim is selected, even if the
                        // overtime check below then takes the else branch. Its hours and minutes
                        // are null when the TOIL state has no data.
                        if (claimTimeOffInLieuSelected == true) {
                            timesheetDetailRequest.claimedTimeOffInLieuDuration = (
                                TimesheetRequest.TimesheetDetailRequest.ClaimedTimeOffInLieuDurationRequest(
                                    claimedTimeOffInLieu.data?.hours,
                                    claimedTimeOffInLieu.data?.minutes
                                )
                            )
                        }

                        // With overtime, only the claim flag is sent. Without it, the use flag is
                        // sent, and the duration is added only when use is true.
                        if (claimedTimeOffInLieu.data?.hasOvertime() == true) {
                            timesheetDetailRequest.claimTimeOffInLieu = claimTimeOffInLieuSelected
                        } else {
                            timesheetDetailRequest.useTimeOffInLieu = useTimeOffInLieuSelected
                            if (useTimeOffInLieuSelected == true) {
                                timesheetDetailRequest.durationTimeOffInLieu = durationTimeOffInLieu
                            }
                        }
                    }
                }
                // The last expression of the lambda becomes this date's element in the list.
                timesheetDetailRequest
            }

            // Build the timesheet request
            val request = TimesheetRequest(timesheets = timesheetDetailRequests)

            // Submit the request on the IO dispatcher
            withContext(Dispatchers.IO) {
                // Receives the shared holder; its element after this call is what the success
                // state below publishes.
                TimesheetSubmitter(updateResponse, viewModel, request)()
            }

            // Update UI state to success
            viewModel._updateUiState.value = UIState(isLoading = false, data = updateResponse.element)

        } catch (error: Throwable) {
            // Catches any Throwable from building or submitting, including bad indexes. In that
            // case the success state is never set, and the error handler updates _updateUiState
            // instead.
            ErrorHandler.handleError(error, viewModel._updateUiState)
        }
    }
}
