/*
 * Runs FetchUnreadItems on the IO dispatcher and publishes its result, without a cast, to
 * assignmentsLoadingState. Any throwable, cancellation included, is passed to ErrorHandler with
 * assignmentsLoadingState.
 */
package app.payslip.ui

import errors.ErrorHandler

class LoadUnreadItemsState constructor(
    private val viewModel: app.payslip.ui.PayslipViewModel,
) {
    suspend fun run() {
        try {
            val resultRef = kotlin.jvm.internal.Ref.ObjectRef<kotlin.Any?>()
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.IO,
                { FetchUnreadItems(resultRef, viewModel).run() },
            )
            // This write runs only after withContext has returned normally, so the fetched value
            // is always set before it is read here.
            viewModel.assignmentsLoadingState.value =
                com.lordazo.features.core.domain.model.UIState(
                    false,
                    false,
                    false,
                    null,
                    0,
                    resultRef.element,
                )
        } catch (throwable: kotlin.Throwable) {
            errors.ErrorHandler.handleError(throwable, viewModel.assignmentsLoadingState)
        }
    }
}
