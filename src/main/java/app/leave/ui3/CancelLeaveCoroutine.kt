/*
 * Runs the view model's cancel-leave use case on one leave request and stores whatever it returns
 * in the caller's shared reference holder.
 */
package app.leave.ui3

import com.lordazo.features.staffleave.domain.StaffCancelLeaveUseCase
import com.lordazo.features.staffleave.domain.model.LeaveRequest
import kotlin.jvm.internal.Ref

suspend fun cancelLeaveCoroutine(
    attachment: Ref.ObjectRef<Any?>,
    viewModel: StaffLeaveViewModel,
    leave: LeaveRequest
) {
    val staffCancelLeaveUseCase: StaffCancelLeaveUseCase = viewModel.cancelLeaveUseCase
    attachment.element = staffCancelLeaveUseCase.invoke(leave)
}
