/*
 * Fetches leaves through the view model's use case on the IO dispatcher and stamps each one with a
 * managerStatus derived from the status filter. The list is then sorted with
 * LeaveStartDateComparator and published to stateFlow with loading cleared. Any Throwable is
 * passed to handleError with the same stateFlow.
 */
package app.leave

import androidx.compose.runtime.MutableState
import errors.handleError
import app.types.LeaveStatusFilter
import app.types.RequestStatus
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchLeavesHandler(
    private val stateFlow: MutableState<UIState<List<Leave>>>,
    private val viewModel: LeaveManagerViewModel,
    private val initialResultRef: Ref.ObjectRef<String>,
    private val useCustomFilter: Boolean,
    private val customFilterValue: String,
    private val queryRef: Ref.ObjectRef<String>,
    private val status: LeaveStatusFilter,
) {
    suspend operator fun invoke() {
        try {
            var data: List<Leave>? = null
            withContext(Dispatchers.IO) {
                // Both refs are read when this runs, so the current element values are used. The
                // second argument is customFilterValue when useCustomFilter is set, otherwise
                // queryRef's element.
                val result = viewModel.managerGetLeavesUseCase(
                    initialResultRef.element,
                    if (useCustomFilter) customFilterValue else queryRef.element
                )
                // map returns each Leave it received after mutating it, so the sorted list holds
                // the use case's own instances.
                data = result.map {
                    // PENDING and APPROVED map to their matching RequestStatus; every other filter
                    // value becomes REJECTED.
                    it.managerStatus = when (status) {
                        LeaveStatusFilter.PENDING -> RequestStatus.PENDING.value
                        LeaveStatusFilter.APPROVED -> RequestStatus.APPROVED.value
                        else -> RequestStatus.REJECTED.value
                    }
                    it
                }.sortedWith(LeaveStartDateComparator())
            }
            stateFlow.value = UIState(isLoading = false, data = data)
        } catch (e: Throwable) {
            e.handleError(stateFlow)
        }
    }
}
