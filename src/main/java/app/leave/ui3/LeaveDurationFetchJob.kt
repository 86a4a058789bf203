/*
 * Runs the view model's duration use case with one prebuilt request and returns its result.
 */
package app.leave.ui3

import com.lordazo.features.staffleave.domain.model.LeaveDurationRequest

class LeaveDurationFetchJob(private val viewModel: StaffLeaveViewModel, private val request: LeaveDurationRequest) {
    suspend fun run() = viewModel.durationUseCase(request)
}
