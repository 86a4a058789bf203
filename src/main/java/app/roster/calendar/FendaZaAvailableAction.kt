/*
 * Submits a swap of the selected shift with an open shift and publishes the outcome on
 * submitState. New builds the request map and runs fendaZaWithOpenShift on the IO dispatcher. It
 * stores the returned data as a UIState whose first argument is false; any throwable goes to
 * handleError with the same state.
 */
package app.roster.calendar

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.RosterBodyRequest
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun New(
    viewModel: RosterViewModel,
    fendaZaAvailable: FendaZaAvailable?,
) {
    try {
        // Null ids become empty strings, so every key is always sent, in this insertion order.
        val params =
            linkedMapOf(
                RosterBodyRequest.SHIFT_DAY_ID.value to (viewModel.selectedShift?.shiftDayId ?: ""),
                RosterBodyRequest.SHIFT_PATTERN_ID.value to (viewModel.selectedShift?.shiftPatternId ?: ""),
                RosterBodyRequest.POOLED_SHIFT_DAY_ID.value to (viewModel.selectedShift?.pooledShiftDayId ?: ""),
                RosterBodyRequest.DELETED_CONFIRMED_SHIFT_ID.value to (fendaZaAvailable?.confirmedShiftId ?: ""),
                RosterBodyRequest.DATE_TIME_AVAILABLE_FOR_SWAP.value to (fendaZaAvailable?.dateTimeAvailableForSwap ?: ""),
            )
        val data =
            withContext(Dispatchers.IO) {
                fendaZaWithOpenShift(viewModel, params)
            }
        viewModel.submitState.value = UIState(false, data = data)
    } catch (throwable: Throwable) {
        throwable.handleError(viewModel.submitState)
    }
}
