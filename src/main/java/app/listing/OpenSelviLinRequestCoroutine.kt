/*
 * Builds a request body from an open shift, the deleted shift id and the swap time, then runs the
 * open-shift use case on the IO dispatcher through OpenSelviLinCoroutine. It publishes the result
 * or the error to openShiftUiState. The result comes back through a shared ref because the helper
 * returns Unit.
 */
package app.listing

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.staffroster.domain.model.OpenShift
import com.lordazo.features.staffroster.domain.model.RosterBodyRequest
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class OpenSelviLinRequestCoroutine(
    private val openShift: OpenShift,
    private val deletedShiftId: String,
    private val dateTimeAvailableForSwap: String,
    private val viewModel: StaffRosterSwapViewModel
) {
    suspend fun invoke() {
        try {

            // linkedMapOf keeps insertion order, so the keys reach the use case in the order
            // listed here.
            val body = linkedMapOf(
                Pair(RosterBodyRequest.SHIFT_DAY_ID.value, openShift.shiftDayId),
                Pair(RosterBodyRequest.SHIFT_PATTERN_ID.value, openShift.shiftPatternId),
                Pair(RosterBodyRequest.POOLED_SHIFT_DAY_ID.value, openShift.pooledShiftDayId),
                Pair(RosterBodyRequest.DELETED_CONFIRMED_SHIFT_ID.value, deletedShiftId),
                Pair(
                    RosterBodyRequest.DATE_TIME_AVAILABLE_FOR_SWAP.value,
                    dateTimeAvailableForSwap
                )
            )
            val result = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) {
               OpenSelviLinCoroutine(result,viewModel,body).invoke()
            }
            viewModel.openShiftUiState.value = UIState(false, data = result.element)
        } catch (e: Throwable) {
            e.handleError(viewModel.openShiftUiState)
        }
    }
}
