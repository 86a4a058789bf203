/*
 * Calls the manager drop use case with the body and stores its result in userData.
 */
package app.quararix.ui

import kotlin.jvm.internal.Ref

suspend fun DropShiftUseCaseLambda(
    userData: Ref.ObjectRef<Any?>,
    viewModel: QuaraRixViewModel,
    body: Map<String, String>
) {
    userData.element = viewModel.managerDropStaffShiftUseCase(body)
}
