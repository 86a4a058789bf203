/*
 * Sends a gift-shift request through giftShiftUseCase on the IO dispatcher and publishes the
 * result on shiftsState as a UIState whose first argument is false; any throwable goes to
 * handleError.
 */
package app.roster.calendar

import errors.handleError
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.GiftShiftRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun New(
    viewModel: RosterViewModel,
    shift: GiftShiftRequest,
) {
    try {
        val data =
            withContext(Dispatchers.IO) {
                viewModel.giftShiftUseCase(shift)
            }
        viewModel.shiftsState.value = UIState(false, data = data)
    } catch (throwable: Throwable) {
        throwable.handleError(viewModel.shiftsState)
    }
}
