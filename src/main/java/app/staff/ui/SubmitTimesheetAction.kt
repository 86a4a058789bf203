package app.staff.ui

import errors.ErrorHandler
import app.roster.options.RosterFormOptions
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds one submission request from the view model's current form state, sends it, and reports
 * the outcome through deleteUiState.
 */
internal class SubmitTimesheetAction(
    private val viewModel: TimesheetViewModel
) {
    /**
     * Any Throwable goes to ErrorHandler with deleteUiState, including an empty date list from
     * getDates() or an out-of-range cost center index.
     */
    suspend fun run() {
        viewModel.run {
            try {
        val dates = getDates()
        // Every timestamp below uses the first date plus only the picked hour and minute, with
        // seconds set to 0. For example, 22:30 becomes 22:30:00 on that day. Clock-out keeps the
        // same date, so an earlier clock-out time is not moved to the next day.
        val date = dates[0]
        val costCenters = getCostCenterUiState().value.data ?: emptyList()

        val clockInTime = java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getClockInTime().hour, getClockInTime().minute, 0).toIsoString()
        val clockOutTime = java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getClockOutTime().hour, getClockOutTime().minute, 0).toIsoString()
        // An unset edited time is sent as an empty string, not null.
        val breakClockInTime = if (getClockInTimeEdited() != null) {
            java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getClockInTimeEdited()!!.hour, getClockInTimeEdited()!!.minute, 0).toIsoString()
        } else {
            ""
        }
        val breakClockOutTime = if (getClockInAdminTime() != null) {
            java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getClockInAdminTime()!!.hour, getClockInAdminTime()!!.minute, 0).toIsoString()
        } else {
            ""
        }

        // With no selected assignment, the break count is 0 and both break flags are false, so
        // neither break block runs.
        val totalBreaks = getSelectedAssignment()?.totalBreaks ?: 0
        val hasActualTimeBreak = getSelectedAssignment()?.hasActualTimeBreak() == true
        val hasDurationBreak = getSelectedAssignment()?.hasDurationBreak() == true

        val assignmentId = getSelectedAssignment()?.id ?: ""
        val rosterId = getTimesheetId()

        val assignmentRequest = TimesheetRequest.TimesheetDetailRequest(
            assignmentId,
            rosterId,
            costCenterId = if (costCenters.isNotEmpty()) {
                // getCostCenterIndex() must be within costCenters. An empty list sends a null cost
                // center.
                costCenters[getCostCenterIndex()].id
            } else {
                null
            },
            initialClockInTime = clockInTime,
            initialClockInTimeEdited = breakClockInTime,
            initialClockInTimeEditedRemarks = clockInRemarksEdited,
            initialClockOutTime = clockOutTime,
            initialClockOutTimeEdited = breakClockOutTime,
            initialClockOutTimeEditedRemarks = clockOutRemarksEdited,
            submitted = true,
        )

        // Break slot n is filled only when totalBreaks is at least n. For example, with
        // totalBreaks = 2, slots 1 and 2 get times and slot 3 is sent as "". A slot whose time is
        // null is also sent as "".
        if (hasActualTimeBreak) {
            val breakClockInTimeApi = if (getBreakClockInTime() != null && totalBreaks > 0){
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getBreakClockInTime()!!.hour, getBreakClockInTime()!!.minute, 0).toIsoString()
            } else {
                ""
            }
            val breakClockOutTimeApi = if (getBreakClockOutTime() != null && totalBreaks > 0){
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getBreakClockOutTime()!!.hour, getBreakClockOutTime()!!.minute, 0).toIsoString()
            } else {
                ""
            }
            val secondaryBreakClockInTimeApi = if (getSecondBreakClockInTime() != null && totalBreaks > 1){
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getSecondBreakClockInTime()!!.hour, getSecondBreakClockInTime()!!.minute, 0).toIsoString()
            } else {
                ""
            }
            val secondaryBreakClockOutTimeApi = if (getSecondBreakClockOutTime() != null && totalBreaks > 1){
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getSecondBreakClockOutTime()!!.hour, getSecondBreakClockOutTime()!!.minute, 0).toIsoString()
            } else {
                ""
            }
            val tertiaryBreakClockInTimeApi = if (getThirdBreakClockInTime() != null && totalBreaks > 2){
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getThirdBreakClockInTime()!!.hour, getThirdBreakClockInTime()!!.minute, 0).toIsoString()
            } else {
                ""
            }
            val tertiaryBreakClockOutTimeApi = if (getThirdBreakClockOutTime() != null && totalBreaks > 2) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getThirdBreakClockOutTime()!!.hour, getThirdBreakClockOutTime()!!.minute, 0).toIsoString()
            } else {
                ""
            }

            val breakClockInTimeEditedApi = if (getClockOutTimeEdited() != null && totalBreaks > 0) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getClockOutTimeEdited()!!.hour, getClockOutTimeEdited()!!.minute, 0).toIsoString()
            } else {
                ""
            }
            val breakClockOutTimeEditedApi = if (getBreakClockOutTimeEdited() != null && totalBreaks > 0) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getBreakClockOutTimeEdited()!!.hour, getBreakClockOutTimeEdited()!!.minute, 0).toIsoString()
            } else {
                ""
            }
            val secondaryBreakClockInTimeEditedApi = if (getSecondBreakClockInTimeEdited() != null && totalBreaks > 1) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getSecondBreakClockInTimeEdited()!!.hour, getSecondBreakClockInTimeEdited()!!.minute, 0).toIsoString()
            } else {
                ""
            }
            val secondaryBreakClockOutTimeEditedApi = if (getSecondBreakClockOutTimeEdited() != null && totalBreaks > 1) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getSecondBreakClockOutTimeEdited()!!.hour, getSecondBreakClockOutTimeEdited()!!.minute, 0).toIsoString()
            } else {
                ""
            }
            val tertiaryBreakClockInTimeEditedApi = if (getThirdBreakClockInTimeEdited() != null && totalBreaks > 2) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getThirdBreakClockInTimeEdited()!!.hour, getThirdBreakClockInTimeEdited()!!.minute, 0).toIsoString()
            } else {
                ""
            }
            val tertiaryBreakClockOutTimeEditedApi = if (getThirdBreakClockOutTimeEdited() != null && totalBreaks > 2) {
                java.time.LocalDateTime.of(date.year, date.monthValue, date.dayOfMonth, getThirdBreakClockOutTimeEdited()!!.hour, getThirdBreakClockOutTimeEdited()!!.minute, 0).toIsoString()
            } else {
                ""
            }

            assignmentRequest.breakClockInTime = breakClockInTimeApi
            assignmentRequest.breakClockOutTime = breakClockOutTimeApi
            assignmentRequest.breakClockInTimeEdited = breakClockInTimeEditedApi
            assignmentRequest.breakClockInTimeEditedRemarks = breakClockInRemarksEdited
            assignmentRequest.breakClockOutTimeEdited = breakClockOutTimeEditedApi
            assignmentRequest.breakClockOutTimeEditedRemarks = breakClockOutRemarks

            assignmentRequest.breakClockInTime2 = secondaryBreakClockInTimeApi
            assignmentRequest.breakClockOutTime2 = secondaryBreakClockOutTimeApi
            assignmentRequest.breakClockInTimeEdited2 = secondaryBreakClockInTimeEditedApi
            assignmentRequest.breakClockInTimeEditedRemarks2 = secondBreakClockInRemarks
            assignmentRequest.breakClockOutTimeEdited2 = secondaryBreakClockOutTimeEditedApi
            assignmentRequest.breakClockOutTimeEditedRemarks2 = secondBreakClockOutRemarks

            assignmentRequest.breakClockInTime3 = tertiaryBreakClockInTimeApi
            assignmentRequest.breakClockOutTime3 = tertiaryBreakClockOutTimeApi
            assignmentRequest.breakClockInTimeEdited3 = tertiaryBreakClockInTimeEditedApi
            assignmentRequest.breakClockInTimeEditedRemarks3 = thirdBreakClockInRemarks
            assignmentRequest.breakClockOutTimeEdited3 = tertiaryBreakClockOutTimeEditedApi
            assignmentRequest.breakClockOutTimeEditedRemarks3 = thirdBreakClockOutRemarks

            // Duration fields are cleared so that an actual-time break never also carries a
            // duration.
            assignmentRequest.breakDuration = ""
            assignmentRequest.breakDurationEdited = ""
            assignmentRequest.breakDurationRemarks = ""
        }

        // This runs after the actual-time block. If both flags are true, every slot field is
        // blanked here and the duration values are sent instead.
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
            val breakDuration = if (breakDurationIndex == RosterFormOptions.getBreakDurations().size - 1) {
                // breakDurationFallbackIndex must be a valid index into the minute options.
                RosterFormOptions.getMinuteDurationOptions()[breakDurationFallbackIndex]
            } else {
                RosterFormOptions.getBreakDurations()[breakDurationIndex]
            }
            // When both edited indexes are null, the edited duration is sent as "".
            val breakDurationEdited = if (breakDurationEditedIndex == null && breakDurationEditedFallbackIndex == null) {
                ""
            } else {
                // A null edited index never equals the last position. If only the fallback index
                // is set, the first break duration is sent.
                if (breakDurationEditedIndex == RosterFormOptions.getBreakDurations().size - 1) {
                    RosterFormOptions.getMinuteDurationOptions()[breakDurationEditedFallbackIndex ?: 0]
                } else {
                    RosterFormOptions.getBreakDurations()[breakDurationEditedIndex ?: 0]
                }
            }
            assignmentRequest.breakDuration = breakDuration
            assignmentRequest.breakDurationEdited = breakDurationEdited
            assignmentRequest.breakDurationRemarks = breakDurationRemarks
        }

        // Manual timesheets send a single trimmed remark. Otherwise each clock and break event
        // sends its own remark, with null sent as "".
        if (manualTimesheet) {
            assignmentRequest.remarks = remarks.trim()
        } else {
            assignmentRequest.clockInRemarks = clockInRemarks ?: ""
            assignmentRequest.breakInRemarks = breakInRemarks ?: ""
            assignmentRequest.breakOutRemarks = breakOutRemarks ?: ""
            assignmentRequest.breakInRemarks2 = breakInRemarks2 ?: ""
            assignmentRequest.breakOutRemarks2 = breakOutRemarks2 ?: ""
            assignmentRequest.breakInRemarks3 = breakInRemarks3 ?: ""
            assignmentRequest.breakOutRemarks3 = breakOutRemarks3 ?: ""
            assignmentRequest.clockOutRemarks = clockOutRemarks ?: ""
        }

        // TOIL fields are set only when the assignment shows the TOIL UI. Overtime decides which
        // flag is sent: the claim flag or the use flag, never both.
        if (getSelectedAssignment()?.showToilUI() == true) {
            if (claimTimeOffInLieu) {
                // Hours and minutes are null when toilUiState has no data.
                assignmentRequest.claimedTimeOffInLieuDuration = TimesheetRequest.TimesheetDetailRequest.ClaimedTimeOffInLieuDurationRequest(
                    toilUiState.data?.hours,
                    toilUiState.data?.minutes
                )
            }
            if (toilUiState.data?.hasOvertime() == true) {
                assignmentRequest.claimTimeOffInLieu = claimTimeOffInLieu
            } else {
                assignmentRequest.useTimeOffInLieu = useTimeOffInLieu
                if (useTimeOffInLieu) {
                    // The duration is attached only when TOIL is being used.
                    assignmentRequest.durationTimeOffInLieu = durationTimeOffInLieu.value
                }
            }
        }

        var resultRef: TimesheetDetail? = null
        // The update call runs on the IO dispatcher. resultRef is read only after withContext
        // returns.
        withContext(Dispatchers.IO) { // Specify Dispatchers.IO for IO-bound tasks
            resultRef = TimesheetUpdateCall(
                viewModel,
                assignmentRequest
            )
        }
        // The result is published with loading set to false.
        deleteUiState.value = UIState(false, data = resultRef)
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, deleteUiState)
            }
        }
    }
}
