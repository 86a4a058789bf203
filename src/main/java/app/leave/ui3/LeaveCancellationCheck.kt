/*
 * Fetches a leave's approval details off the main thread and stores them in cancelDetailsState. It
 * then reads the status held in maternityState. Only a pending-cancellation or cancelled status
 * starts a second fetch, which adds cancellation approval details to that same state. Failures at
 * either stage go to handleError on cancelDetailsState.
 */
package app.leave.ui3

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import text.matchesIgnoreCase
import app.types.LeaveStatusFilter

/**
 * Loads the approval details of a leave into the view model. When the leave is
 * pending cancellation or cancelled, its cancellation approval details are
 * appended to the same state afterwards.
 */
suspend fun LeaveCancellationCheck(
    context: Context,
    viewModel: StaffLeaveViewModel,
    record: String
) {
        try {
            val staffData = withContext(Dispatchers.IO) {
                viewModel.approvalDetailsUseCase(record, context)
            }
            viewModel.cancelDetailsState.value = UIState(false, data = staffData)
            val currentStaffData: Leave? = viewModel.maternityState.value.data
            // A missing leave or status becomes empty, which matches neither status below, so only
            // approval details are shown.
            val status = currentStaffData?.status ?: ""

            if (!status.matchesIgnoreCase("pending cancellation") &&
                !status.equals(LeaveStatusFilter.CANCELED.value, ignoreCase = true)
            )
                return

            // Launched in viewModelScope, so this function returns without waiting for it, and the
            // outer catch never sees its failures.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                try {
                    val cancelData = withContext(Dispatchers.IO) {
                        viewModel.cancellationApprovalDetailsUseCase.invoke(
                            record,
                            context
                        )
                    }
                    // The state is read again after the fetch, so the approval details stored
                    // above stay first in the combined data.
                    val list = viewModel.cancelDetailsState.value.data ?: emptyList()
                    viewModel.cancelDetailsState.value = UIState(false, data = list.plus(cancelData))
                } catch (e: Throwable) {
                    e.handleError(viewModel.cancelDetailsState)
                }
            }

        } catch (e: Throwable) {
            e.handleError(viewModel.cancelDetailsState)
        }
}
