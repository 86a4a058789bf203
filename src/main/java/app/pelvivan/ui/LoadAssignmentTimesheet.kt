/*
 * Calls the assignment selector use case for one staff id and stores its result in the caller's
 * shared holder.
 */
package app.pelvivan.ui

import kotlin.jvm.internal.Ref

internal class LoadAssignmentTimesheet(
    private val staffId: String,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val viewModel: PelviVanViewModel
) {
    suspend operator fun invoke() {
        resultRef.element = viewModel.assignmentSelectorUseCase(staffId);
    }
}
