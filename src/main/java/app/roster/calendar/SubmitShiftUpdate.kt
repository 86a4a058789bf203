package app.roster.calendar

import errors.ErrorHandler
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.RosterBodyRequest
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Builds the shift body for the first availability date (today if there is none), adds the remarks
 * when given, runs the update on the IO dispatcher and publishes the result or the error to
 * [StaffRosterViewModel.remarksState].
 */
suspend fun SubmitShiftUpdate(
    viewModel: StaffRosterViewModel,
    remarks: String,
) {
    var result: Any? = null
    try {
        val date =
            try {
                // An empty availability list throws here, and the catch falls back to today's
                // date.
                viewModel.availabilityDates.value[0]
            } catch (e: Exception) {
                LocalDate.now()
            }
        val formattedDate = DateTimeUtils.formatDate("dd/MMM/yyyy", date)

        // A missing selected shift sends empty ids instead of failing. The linked map keeps
        // insertion order.
        val bodyJson =
            linkedMapOf(
                RosterBodyRequest.ASSIGNMENT_ID.value to (viewModel.selectedShift?.assignmentId ?: ""),
                RosterBodyRequest.SHIFT_DAY_ID.value to (viewModel.selectedShift?.shiftDayId ?: ""),
                RosterBodyRequest.DATE.value to formattedDate,
            )
        // Empty remarks leave the remarks key out of the body rather than sending it blank.
        if (remarks.isNotEmpty()) {
            bodyJson[RosterBodyRequest.SHIFT_REMARKS.value] = remarks
        }
        withContext(Dispatchers.IO) {
            result =
                viewModel.submitOpenShiftUseCase.invoke(bodyJson)
        }
        viewModel.remarksState.value = UIState(isLoading = false, data = result)
    } catch (e: Throwable) {
        // Any failure, including one from the use case, goes to remarksState through ErrorHandler
        // instead of propagating.
        ErrorHandler.handleError(e, viewModel.remarksState)
    }
}
