/*
 * Runs the remarks update through UpdateShiftRemarksCall, which stores the use case result in a
 * shared Ref holder; this function reads the holder only after the IO block returns.
 */
package app.roster.calendar

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.RosterBodyRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the selected shift's confirmed-shift id together with the remarks on the IO dispatcher and
 * publishes the result or the error to [StaffRosterViewModel.loadingState].
 */
suspend fun ConfirmShiftWithRemarks(
    viewModel: StaffRosterViewModel,
    remarks: String,
) {
    try {
        // With no selected shift, the body still goes out, carrying an empty confirmed-shift id.
        val bodyJson =
            linkedMapOf(
                RosterBodyRequest.CONFIRMED_SHIFT_ID.value to
                    (viewModel.selectedShift?.confirmedShiftId ?: ""),
                RosterBodyRequest.SHIFT_REMARKS.value to remarks,
            )
        // Stays null unless the call completes and assigns it.
        val result = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            UpdateShiftRemarksCall(
                resultHolder =
                    result,
                viewModel = viewModel,
                fields = bodyJson,
            )
        }
        viewModel.loadingState.value = UIState(isLoading = false, data = result.element)
    } catch (e: Throwable) {
        // Any throw from the body building or the call ends here, so loadingState is not set from
        // the holder.
        ErrorHandler.handleError(e, viewModel.loadingState)
    }
}
