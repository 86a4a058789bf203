/*
 * Builds an overtime duration request from the view model's first selected date, clock-in and
 * clock-out times, break times and break duration. It then runs OvertimeDurationFetcher on
 * Dispatchers.Default and publishes the result in _toilUiState. Times are written as ISO strings
 * through DateTimeUtils, with seconds set to zero. Any failure other than cancellation is handed
 * to ErrorHandler together with the same _toilUiState. Cancellation is thrown again so that the
 * calling coroutine stops.
 */
package app.staff.ui

import errors.ErrorHandler
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDuration
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDurationRequest
import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own: build reads the view model's fields and writes the result back into
 * its _toilUiState.
 */
class TimesheetRequestBuilder2(val viewModel: StaffTimesheetEditViewModel) {

    /**
     * Needs at least one selected date, because first() throws NoSuchElementException on an empty
     * list, and the catch below passes that to ErrorHandler.
     */
    suspend fun build() {
        try {
            // With no selected assignment these three give false, false and 0, so no break fields
            // are set and the request carries only the clock times.
            val hasScheduledBreak = viewModel.getSelectedAssignment()?.hasActualTimeBreak() == true
            val hasDurationBreak = viewModel.getSelectedAssignment()?.hasDurationBreak() == true
            val breakCount = viewModel.getSelectedAssignment()?.totalBreaks ?: 0
            // Only the first selected date is used, even when TOIL allows several dates.
            val date = viewModel.dates.first()
            val year = date.year
            val monthValue = date.monthValue
            val dayOfMonth = date.dayOfMonth
            
            val clockInDateTime = LocalDateTime.of(year, monthValue, dayOfMonth, viewModel.clockInTime.hour, viewModel.clockInTime.minute, 0)
            val clockInIso = DateTimeUtils.toIsoString(clockInDateTime)
            // Clock-out moves to the next date when it is earlier than clock-in, so 22:00 in and
            // 06:00 out span two dates. Seconds are always zero.
            val clockOutDateTime = LocalDateTime.of(year, monthValue, dayOfMonth, viewModel.clockOutTime.hour, viewModel.clockOutTime.minute, 0)
                .let { if (it.isBefore(clockInDateTime)) it.plusDays(1) else it }
            val clockOutIso = DateTimeUtils.toIsoString(clockOutDateTime)
            
            val assignmentId = viewModel.getSelectedAssignment()?.id
            // An empty timesheetId becomes null, so the request carries no timesheet id.
            val timesheetId = viewModel.timesheetId.takeIf { it.isNotEmpty() }
            
            val request = TimesheetOvertimeDurationRequest(
                assignmentId ?: "",
                timesheetId,
                clockInIso,
                clockOutIso
            )
            
            // Break times are sent only for assignments with scheduled breaks. The second and
            // third breaks also need their view model flags, so totalBreaks 3 with hasSecondBreak
            // false and hasThirdBreak true sends the first and third breaks only.
            if (hasScheduledBreak) {
                if (breakCount > 0) {
                    // Break times always take the first selected date, with no next-day
                    // adjustment. A null break time leaves the matching request field null.
                    val breakClockInIso = viewModel.timesheetBreakClockInTime?.let {
                        val breakDateTime = LocalDateTime.of(year, monthValue, dayOfMonth, it.hour, it.minute, 0)
                        DateTimeUtils.toIsoString(breakDateTime)
                    }
                    val breakClockOutIso = viewModel.timesheetBreakClockOutTime?.let {
                        val breakDateTime = LocalDateTime.of(year, monthValue, dayOfMonth, it.hour, it.minute, 0)
                        DateTimeUtils.toIsoString(breakDateTime)
                    }
                    request.breakClockInTime = breakClockInIso
                    request.breakClockOutTime = breakClockOutIso
                }
                
                if (breakCount > 1 && viewModel.hasSecondBreak) {
                    val breakClockInIso2 = viewModel.timesheetSecondBreakClockInTime?.let {
                        val breakDateTime = LocalDateTime.of(year, monthValue, dayOfMonth, it.hour, it.minute, 0)
                        DateTimeUtils.toIsoString(breakDateTime)
                    }
                    val breakClockOutIso2 = viewModel.timesheetSecondBreakClockOutTime?.let {
                        val breakDateTime = LocalDateTime.of(year, monthValue, dayOfMonth, it.hour, it.minute, 0)
                        DateTimeUtils.toIsoString(breakDateTime)
                    }
                    request.breakClockInTime2 = breakClockInIso2
                    request.breakClockOutTime2 = breakClockOutIso2
                }
                
                if (breakCount > 2 && viewModel.hasThirdBreak) {
                    val breakClockInIso3 = viewModel.timesheetThirdBreakClockInTime?.let {
                        val breakDateTime = LocalDateTime.of(year, monthValue, dayOfMonth, it.hour, it.minute, 0)
                        DateTimeUtils.toIsoString(breakDateTime)
                    }
                    val breakClockOutIso3 = viewModel.timesheetThirdBreakClockOutTime?.let {
                        val breakDateTime = LocalDateTime.of(year, monthValue, dayOfMonth, it.hour, it.minute, 0)
                        DateTimeUtils.toIsoString(breakDateTime)
                    }
                    request.breakClockInTime3 = breakClockInIso3
                    request.breakClockOutTime3 = breakClockOutIso3
                }
            }
            
            // For example, if breakDurationOptions has 5 entries, index 4 takes breakMinuteOptions
            // at the fallback index, and index 2 takes breakDurationOptions[2]. An index of -1
            // makes the lookup throw IndexOutOfBoundsException, which the catch hands to
            // ErrorHandler.
            if (hasDurationBreak) {
                val selectedIndex = viewModel._breakDurationIndex.intValue
                // The last option means a custom duration picked from the second list
                request.breakDuration = if (selectedIndex == RosterFormOptions.breakDurationOptions().size - 1) {
                    RosterFormOptions.breakMinuteOptions()[viewModel._breakDurationFallbackIndex.intValue]
                } else {
                    RosterFormOptions.breakDurationOptions()[viewModel._breakDurationIndex.intValue]
                }
            }
            
            // The holder lets fetch, running on another dispatcher, pass its result back. It is
            // read only after withContext returns.
            val resultRef = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.Default) {
                OvertimeDurationFetcher(resultRef, viewModel, request).fetch()
            }
            // If the result is not a TimesheetOvertimeDuration or null, the cast throws
            // ClassCastException and the error goes to ErrorHandler instead.
            viewModel._toilUiState.value = UIState(false, data = resultRef.element as TimesheetOvertimeDuration?)
        } catch (e: Throwable) {
            // catch Throwable also catches CancellationException, so it is thrown again here;
            // otherwise a cancelled build would be reported as an error.
            if (e is CancellationException) throw e
            ErrorHandler.handleError(e, viewModel._toilUiState)
        }
    }
}
