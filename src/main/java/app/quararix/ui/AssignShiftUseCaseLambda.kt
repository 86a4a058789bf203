/*
 * Casts the body to a string-keyed map, calls the assign use case, and stores its result in
 * userData.
 */
package app.quararix.ui

import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
suspend fun AssignShiftUseCaseLambda(
    userData: Ref.ObjectRef<Any?>,
    viewModel: QuaraRixViewModel,
    body: Ref.ObjectRef<Any?>
) {
    userData.element = viewModel.managerAssignStaffShiftUseCase(body.element as Map<String, Any>)
}
