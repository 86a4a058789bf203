/*
 * Stores the assign-staff-shift use case's result in ref for the caller to read.
 */
package app.compose

import kotlin.jvm.internal.Ref

suspend fun assignStaffShift(ref: Ref.ObjectRef<Any?>, vm: ManagerViewModel, body: Map<String, Any>) {
    ref.element = vm.managerAssignStaffShiftUseCase.invoke(body)
}
