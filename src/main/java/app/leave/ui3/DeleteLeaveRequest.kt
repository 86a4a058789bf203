/*
 * Runs the delete use case on a request and hands its result back through resultRef.
 */
package app.leave.ui3

import com.lordazo.features.staffleave.domain.model.LeaveRequest
import kotlin.jvm.internal.Ref

suspend fun DeleteLeaveRequest(
    resultRef: Ref.ObjectRef<Any?>,
    viewModel: StaffLeaveViewModel,
    request: LeaveRequest
) {
    resultRef.element = viewModel.deleteLeaveUseCase(request)
}
