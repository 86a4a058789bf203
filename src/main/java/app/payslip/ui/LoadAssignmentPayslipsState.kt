/*
 * Runs FetchAssignmentPayslips on the IO dispatcher and publishes whatever it stored in the shared
 * ObjectRef, without a cast, to unreadItemsUiState. Failures, including an out-of-range assignment
 * index or cancellation, go to ErrorHandler with that same state.
 */
package app.payslip.ui

import errors.ErrorHandler

class LoadAssignmentPayslipsState constructor(
    private val viewModel: app.payslip.ui.PayslipViewModel,
) {
    suspend fun run() {
        try {
            val resultRef = kotlin.jvm.internal.Ref.ObjectRef<kotlin.Any?>()
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.IO,
                { FetchAssignmentPayslips(resultRef, viewModel).run() },
            )
            // Any exception in the fetch skips this assignment, so the element is null here only
            // if the use case itself returned null.
            viewModel.unreadItemsUiState.value =
                com.lordazo.features.core.domain.model.UIState(
                    false,
                    false,
                    false,
                    null,
                    0,
                    resultRef.element,
                )
        } catch (throwable: kotlin.Throwable) {
            errors.ErrorHandler.handleError(throwable, viewModel.unreadItemsUiState)
        }
    }
}
