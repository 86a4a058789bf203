/*
 * Turns the edit screen's form state into one TimesheetDetailRequest and submits it. run reads the
 * view model's picked date and times and converts them into timestamps tied to the first selected
 * date. It then fills either the time-based or the duration-based break fields, depending on the
 * selected assignment, and adds remarks and time-off-in-lieu choices. The request is sent on the
 * IO dispatcher, and the returned result or any thrown failure ends up in the view model's
 * _deleteUiState.
 */
package app.staff.ui

import errors.ErrorHandler
import app.roster.options.RosterFormOptions
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dates.getTimestamp

/**
 * Builds one submission request from the view model's current form state, sends it, and reports
 * the outcome through _deleteUiState.
 */
internal class SubmitTimesheetAction(
    private val viewModel: StaffTimesheetEditViewModel
) {
    /**
     * Any Throwable goes to ErrorHandler with _deleteUiState, including an empty date list from
     * dates or an out-of-range cost center index.
     */
    suspend fun run() {
        // Running inside viewModel.run puts the view model's fields in scope without
        // qualification. The try covers every step, so a failure anywhere from reading dates to
        // the update call goes to the catch.
        viewModel.run {
            try {
        val dates = dates
        // Every timestamp below uses the first date plus only the picked hour and minute, with
        // seconds set to 0. For example, 22:30 becomes 22:30:00 on that day. Clock-out keeps the
        // next day when its time is earlier than the clock-in time, as in an overnight shift.
        val date = dates[0]
        // A null cost center list is treated as empty, which leads to a null cost center in the
        // request below.
        val costCenters = costCentersUiState.value.data ?: emptyList()

        // Compares minutes since midnight. It must run before the next two lines shadow
        // clockInTime and clockOutTime with timestamp values. Example: clock-in 22:00 is 1320 and
        // clock-out 06:00 is 360, so clock-out moves to the next day. Equal times stay on the same
        // day.
        val clockOutDate = if (clockOutTime.hour * 60 + clockOutTime.minute < clockInTime.hour * 60 + clockInTime.minute) date.plusDays(1) else date
        val clockInTime = java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, clockInTime.hour, clockInTime.minute, 0).getTimestamp()
        val clockOutTime = java.time.LocalDateTime.of(clockOutDate.year, clockOutDate.monthValue, clockOutDate.dayOfMonth, clockOutTime.hour, clockOutTime.minute, 0).getTimestamp()
        // Edited clock-in and clock-out times are optional. When a time was not edited, its field
        // is sent as an empty string instead of a timestamp, and both edited times are placed on
        // date.
        val breakClockInTime = if (timesheetClockInTimeEdited != null) {
            java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetClockInTimeEdited!!.hour, timesheetClockInTimeEdited!!.minute, 0).getTimestamp()
        } else {
            ""
        }
        val breakClockOutTime = if (timesheetClockOutTimeEdited != null) {
            java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetClockOutTimeEdited!!.hour, timesheetClockOutTimeEdited!!.minute, 0).getTimestamp()
        } else {
            ""
        }

        // With no selected assignment, totalBreaks is 0 and both break flags are false. Neither
        // break block below runs, so no break field is assigned here.
        val totalBreaks = getSelectedAssignment()?.totalBreaks ?: 0
        val hasActualTimeBreak = getSelectedAssignment()?.hasActualTimeBreak() == true
        val hasDurationBreak = getSelectedAssignment()?.hasDurationBreak() == true

        // A missing assignment sends an empty assignment id, and rosterId is taken from
        // timesheetId.
        val assignmentId = getSelectedAssignment()?.id ?: ""
        val rosterId = timesheetId

        val assignmentRequest = TimesheetRequest.TimesheetDetailRequest(
            assignmentId,
            rosterId,
            costCenter = if (costCenters.isNotEmpty()) {
                // costCenterIndex must be within costCenters. An empty list sends a null cost
                // center.
                costCenters[costCenterIndex].id
            } else {
                null
            },
            clockInTime = clockInTime,
            clockInTimeEdited = breakClockInTime,
            clockInTimeEditedRemarks = _clockInRemarksEdited.value,
            clockOutTime = clockOutTime,
            clockOutTimeEdited = breakClockOutTime,
            clockOutTimeEditedRemarks = _clockOutRemarksEdited.value,
        )

        // A break slot is filled only when its picked time exists and totalBreaks reaches that
        // slot: the first slot needs at least 1, the second at least 2, the third at least 3.
        // Example: with totalBreaks 2 and all six times picked, the first and second pairs become
        // timestamps and the third pair is sent as empty strings. Every break time is placed on
        // date, the first selected day.
        if (hasActualTimeBreak) {
            val breakClockInTimeApi = if (timesheetBreakClockInTime != null && totalBreaks > 0){
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetBreakClockInTime!!.hour, timesheetBreakClockInTime!!.minute, 0).getTimestamp()
            } else {
                ""
            }
            val breakClockOutTimeApi = if (timesheetBreakClockOutTime != null && totalBreaks > 0){
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetBreakClockOutTime!!.hour, timesheetBreakClockOutTime!!.minute, 0).getTimestamp()
            } else {
                ""
            }
            val secondaryBreakClockInTimeApi = if (timesheetSecondBreakClockInTime != null && totalBreaks > 1){
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetSecondBreakClockInTime!!.hour, timesheetSecondBreakClockInTime!!.minute, 0).getTimestamp()
            } else {
                ""
            }
            val secondaryBreakClockOutTimeApi = if (timesheetSecondBreakClockOutTime != null && totalBreaks > 1){
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetSecondBreakClockOutTime!!.hour, timesheetSecondBreakClockOutTime!!.minute, 0).getTimestamp()
            } else {
                ""
            }
            val tertiaryBreakClockInTimeApi = if (timesheetThirdBreakClockInTime != null && totalBreaks > 2){
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetThirdBreakClockInTime!!.hour, timesheetThirdBreakClockInTime!!.minute, 0).getTimestamp()
            } else {
                ""
            }
            val tertiaryBreakClockOutTimeApi = if (timesheetThirdBreakClockOutTime != null && totalBreaks > 2) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetThirdBreakClockOutTime!!.hour, timesheetThirdBreakClockOutTime!!.minute, 0).getTimestamp()
            } else {
                ""
            }

            // The edited break times follow the same slot rule as the picked break times above.
            val breakClockInTimeEditedApi = if (timesheetBreakClockInTimeEdited != null && totalBreaks > 0) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetBreakClockInTimeEdited!!.hour, timesheetBreakClockInTimeEdited!!.minute, 0).getTimestamp()
            } else {
                ""
            }
            val breakClockOutTimeEditedApi = if (timesheetBreakClockOutTimeEdited != null && totalBreaks > 0) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetBreakClockOutTimeEdited!!.hour, timesheetBreakClockOutTimeEdited!!.minute, 0).getTimestamp()
            } else {
                ""
            }
            val secondaryBreakClockInTimeEditedApi = if (timesheetSecondBreakClockInTimeEdited != null && totalBreaks > 1) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetSecondBreakClockInTimeEdited!!.hour, timesheetSecondBreakClockInTimeEdited!!.minute, 0).getTimestamp()
            } else {
                ""
            }
            val secondaryBreakClockOutTimeEditedApi = if (timesheetSecondBreakClockOutTimeEdited != null && totalBreaks > 1) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetSecondBreakClockOutTimeEdited!!.hour, timesheetSecondBreakClockOutTimeEdited!!.minute, 0).getTimestamp()
            } else {
                ""
            }
            val tertiaryBreakClockInTimeEditedApi = if (timesheetThirdBreakClockInTimeEdited != null && totalBreaks > 2) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetThirdBreakClockInTimeEdited!!.hour, timesheetThirdBreakClockInTimeEdited!!.minute, 0).getTimestamp()
            } else {
                ""
            }
            val tertiaryBreakClockOutTimeEditedApi = if (timesheetThirdBreakClockOutTimeEdited != null && totalBreaks > 2) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, timesheetThirdBreakClockOutTimeEdited!!.hour, timesheetThirdBreakClockOutTimeEdited!!.minute, 0).getTimestamp()
            } else {
                ""
            }

            // Break remarks are copied as they stand, without the totalBreaks check that the break
            // times use.
            assignmentRequest.breakClockInTime = breakClockInTimeApi
            assignmentRequest.breakClockOutTime = breakClockOutTimeApi
            assignmentRequest.breakClockInTimeEdited = breakClockInTimeEditedApi
            assignmentRequest.breakClockInTimeEditedRemarks = _breakClockInRemarksEdited.value
            assignmentRequest.breakClockOutTimeEdited = breakClockOutTimeEditedApi
            assignmentRequest.breakClockOutTimeEditedRemarks = _breakClockOutRemarks.value

            assignmentRequest.breakClockInTime2 = secondaryBreakClockInTimeApi
            assignmentRequest.breakClockOutTime2 = secondaryBreakClockOutTimeApi
            assignmentRequest.breakClockInTimeEdited2 = secondaryBreakClockInTimeEditedApi
            assignmentRequest.breakClockInTimeEditedRemarks2 = _secondBreakClockInRemarksEdited.value
            assignmentRequest.breakClockOutTimeEdited2 = secondaryBreakClockOutTimeEditedApi
            assignmentRequest.breakClockOutTimeEditedRemarks2 = _secondBreakClockOutRemarks.value

            assignmentRequest.breakClockInTime3 = tertiaryBreakClockInTimeApi
            assignmentRequest.breakClockOutTime3 = tertiaryBreakClockOutTimeApi
            assignmentRequest.breakClockInTimeEdited3 = tertiaryBreakClockInTimeEditedApi
            assignmentRequest.breakClockInTimeEditedRemarks3 = _thirdBreakClockInRemarksEdited.value
            assignmentRequest.breakClockOutTimeEdited3 = tertiaryBreakClockOutTimeEditedApi
            assignmentRequest.breakClockOutTimeEditedRemarks3 = _thirdBreakClockOutRemarks.value

            // Clearing the duration fields keeps only one break form in the request: times here,
            // durations in the next block.
            assignmentRequest.breakDuration = ""
            assignmentRequest.breakDurationEdited = ""
            assignmentRequest.breakDurationRemarks = ""
        }

        // This block runs after the time-based one. If an assignment reports both kinds, every
        // break time and its remarks are blanked, and only the duration values remain.
        if (hasDurationBreak) {
            assignmentRequest.breakClockInTime = ""
            assignmentRequest.breakClockOutTime = ""
            assignmentRequest.breakClockInTimeEdited = ""
            assignmentRequest.breakClockInTimeEditedRemarks = ""
            assignmentRequest.breakClockOutTimeEdited = ""
            assignmentRequest.breakClockOutTimeEditedRemarks = ""

            assignmentRequest.breakClockInTime2 = ""
            assignmentRequest.breakClockOutTime2 = ""
            assignmentRequest.breakClockInTimeEdited2 = ""
            assignmentRequest.breakClockInTimeEditedRemarks2 = ""
            assignmentRequest.breakClockOutTimeEdited2 = ""
            assignmentRequest.breakClockOutTimeEditedRemarks2 = ""

            assignmentRequest.breakClockInTime3 = ""
            assignmentRequest.breakClockOutTime3 = ""
            assignmentRequest.breakClockInTimeEdited3 = ""
            assignmentRequest.breakClockInTimeEditedRemarks3 = ""
            assignmentRequest.breakClockOutTimeEdited3 = ""
            assignmentRequest.breakClockOutTimeEditedRemarks3 = ""

            // The last break duration entry means a custom duration picked from the minute options
            val breakDuration = if (timesheetBreakDurationIndex == RosterFormOptions.breakDurationOptions().size - 1) {
                RosterFormOptions.breakMinuteOptions()[timesheetBreakDurationFallbackIndex]
            } else {
                RosterFormOptions.breakDurationOptions()[timesheetBreakDurationIndex]
            }
            // The result is empty only when both the edited index and its fallback are null;
            // otherwise a null is read as index 0. Example: an edited index of null with a
            // fallback of 3 is not the last entry, so the first duration option is sent. The last
            // entry with a null fallback sends the first minute option.
            val breakDurationEdited = if (timesheetBreakDurationEditedIndex == null && _breakDurationEditedFallbackIndex.value == null) {
                ""
            } else {
                if (timesheetBreakDurationEditedIndex == RosterFormOptions.breakDurationOptions().size - 1) {
                    RosterFormOptions.breakMinuteOptions()[_breakDurationEditedFallbackIndex.value ?: 0]
                } else {
                    RosterFormOptions.breakDurationOptions()[timesheetBreakDurationEditedIndex ?: 0]
                }
            }
            assignmentRequest.breakDuration = breakDuration
            assignmentRequest.breakDurationEdited = breakDurationEdited
            assignmentRequest.breakDurationRemarks = _breakDurationRemarks.value
        }

        // A manual timesheet sends one trimmed remarks string. Otherwise each clock and break
        // punch gets its own remark, and a null remark is sent as an empty string.
        if (manualTimesheet) {
            assignmentRequest.remarks = _remarks.value.trim()
        } else {
            assignmentRequest.clockInRemarks = _clockInRemarks.value ?: ""
            assignmentRequest.breakInRemarks = _breakInRemarks.value ?: ""
            assignmentRequest.breakOutRemarks = _breakOutRemarks.value ?: ""
            assignmentRequest.breakInRemarks2 = _breakInRemarks2.value ?: ""
            assignmentRequest.breakOutRemarks2 = _breakOutRemarks2.value ?: ""
            assignmentRequest.breakInRemarks3 = _breakInRemarks3.value ?: ""
            assignmentRequest.breakOutRemarks3 = _breakOutRemarks3.value ?: ""
            assignmentRequest.clockOutRemarks = _clockOutRemarks.value ?: ""
        }

        // Time-off-in-lieu fields are sent only when the selected assignment shows that UI. A
        // claimed duration is attached whenever the claim flag is true, even before the overtime
        // check. Its hours and minutes come from the lieu state and may be null when that state
        // holds no data.
        if (getSelectedAssignment()?.showToilUI() == true) {
            if (_claimTimeOffInLieu.value == true) {
                assignmentRequest.claimedTimeOffInLieuDuration = TimesheetRequest.TimesheetDetailRequest.ClaimedTimeOffInLieuDurationRequest(
                    _toilUiState.value.data?.hours,
                    _toilUiState.value.data?.minutes
                )
            }
            // With overtime, only the claim choice is sent. Without overtime, the use choice is
            // sent, and its duration is added only when that choice is true.
            if (_toilUiState.value.data?.hasOvertime() == true) {
                assignmentRequest.claimTimeOffInLieu = _claimTimeOffInLieu.value
            } else {
                assignmentRequest.useTimeOffInLieu = _useTimeOffInLieu.value
                if (_useTimeOffInLieu.value == true) {
                    assignmentRequest.durationTimeOffInLieu = durationTimeOffInLieu.value
                }
            }
        }

        // The mutable holder is passed into the update call inside withContext, and its element is
        // read once that block returns.
        val resultRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
        // The call runs on the IO dispatcher. The state write below happens back in the caller's
        // context after withContext returns.
        withContext(Dispatchers.IO) { // Specify Dispatchers.IO for IO-bound tasks
            TimesheetUpdateCall(
                resultRef,
                viewModel,
                assignmentRequest
            )()
        }
        // The updated timesheet that came back is published with loading set to false.
        _deleteUiState.value = UIState(false, data = resultRef.element)
            } catch (e: Throwable) {
                // The failure and the same state holder go to ErrorHandler. A throw before the
                // state write above means no success state is set.
                ErrorHandler.handleError(e, _deleteUiState)
            }
        }
    }
}
