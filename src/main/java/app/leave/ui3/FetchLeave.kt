/*
 * Fetches one leave by id and stores it in resultRef.
 */
package app.leave.ui3

import kotlin.jvm.internal.Ref

suspend fun FetchLeave(
    resultRef: Ref.ObjectRef<Any?>,
    viewModel: StaffLeaveViewModel,
    leaveId: String
) {
    resultRef.element = viewModel.leaveUseCase(leaveId)
}
