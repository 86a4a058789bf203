/*
 * Builds a LeaveDurationRequest from the view model's form fields, runs it through
 * LeaveDurationFetchJob on the IO dispatcher and publishes the result to durationLoadState. Dates
 * are parsed from dd/MM/yyyy text and sent as ISO strings. Hour-based leave also carries a time of
 * day and no session. Other leave starts at midnight and carries "Am"/"Pm" sessions. Any
 * throwable, including a parse failure, is passed to ErrorHandler with durationLoadState.
 */
package app.leave.ui3

import errors.ErrorHandler
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffleave.domain.model.LeaveDurationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.TimeZone

class LeaveDurationRequestJob(
    private val viewModel: StaffLeaveViewModel,
    private val withSelection: Boolean
) {
    suspend fun run() {
        try {
            // Continuous maternity forces the sessions "Am" to "Pm" whatever agreed and confirmed
            // say. Otherwise agreed picks "Am" for the start and confirmed picks "Am" for the end.
            // Example: agreed false and confirmed true give "Pm" to "Am".
            val agreedDate = if (viewModel.isContinuousMaternity) "Am" else if (viewModel.agreed) "Am" else "Pm"
            val confirmedDate = if (!viewModel.isContinuousMaternity && viewModel.confirmed) "Am" else "Pm"

            // With no selected assignment, the request carries an empty assignment id.
            val rosterId = viewModel.selectedAssignment?.id ?: ""

            // For hours-based leave, the end time is parsed from durationText and the start time
            // from leaveDate. Both use DateTimeUtils with the current formatted date and the
            // default time zone.
            val toDate = if (viewModel.isLeaveHoursType) {
                val m: LocalDateTime = LocalDateTime.of(
                    DateTimeUtils.parseLocalDate(viewModel.endDateText, "dd/MM/yyyy"),
                    DateTimeUtils.parseLocalTime(viewModel.durationText, RosterFormOptions.getCurrentDateFormatted(), TimeZone.getDefault())
                )
                DateTimeUtils.toIsoString(m)
            } else {
                val m: LocalDateTime = LocalDateTime.of(
                    DateTimeUtils.parseLocalDate(viewModel.endDateText, "dd/MM/yyyy"),
                    LocalTime.of(0, 0, 0)
                )
                DateTimeUtils.toIsoString(m)
            }

            val fromDate = if (viewModel.isLeaveHoursType) {
                val m: LocalDateTime = LocalDateTime.of(
                    DateTimeUtils.parseLocalDate(viewModel.startDateText, "dd/MM/yyyy"),
                    DateTimeUtils.parseLocalTime(viewModel.leaveDate, RosterFormOptions.getCurrentDateFormatted(), TimeZone.getDefault())
                )
                DateTimeUtils.toIsoString(m)
            } else {
                val m: LocalDateTime = LocalDateTime.of(
                    DateTimeUtils.parseLocalDate(viewModel.startDateText, "dd/MM/yyyy"),
                    LocalTime.of(0, 0, 0)
                )
                DateTimeUtils.toIsoString(m)
            }

            // Sessions are sent only for day-based leave; hours-based requests carry null for
            // both.
            val fromSessionValue = if (viewModel.isLeaveHoursType) null else agreedDate
            val toSessionValue = if (viewModel.isLeaveHoursType) null else confirmedDate
            val customEntitlement = viewModel.leaveEntitlements[viewModel.entitlementSelection].leaveType
            // An exception from this lookup, such as an index past the list, sends an empty
            // subtype, whereas LeaveConfigFetchJob uses null in the same case.
            val subEntitlement = try {
                viewModel.leaveSubEntitlements[viewModel.subEntitlementSelection].type
            } catch (t: Exception) {
                ""
            }

            // Remarks go out as editingLeaveId only when withSelection is true; otherwise the
            // field is null.
            val selectionValue = if (withSelection) viewModel.remarks else null

            // Prepare standard use-case payload
            val durationRequest = LeaveDurationRequest(
                assignmentId = rosterId,
                endDate = toDate,
                startDate = fromDate,
                startAmPm = fromSessionValue,
                endAmPm = toSessionValue,
                leaveType = customEntitlement,
                leaveSubtype = subEntitlement,
                editingLeaveId = selectionValue,
                isMaternityLeave = viewModel.isMaternityLeave,
                isContinousMaternity = viewModel.isContinuousMaternity
            )

            // Only the use-case call moves to IO; the state write below happens back on the
            // caller's dispatcher.
            val newLeaves = withContext(Dispatchers.IO) {
                LeaveDurationFetchJob(viewModel, durationRequest).run()
            }

            viewModel.durationLoadState.value = UIState(
                isLoading = false,
                data = newLeaves
            )
        } catch (t: Throwable) {
            // Route all thrown exceptions through the shared error handler
            ErrorHandler.handleError(t, viewModel.durationLoadState)
        }
    }
}
