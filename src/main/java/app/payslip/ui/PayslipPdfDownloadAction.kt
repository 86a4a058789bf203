/*
 * Downloads one payslip PDF through the view model's downloadPayslipPdfCoroutine on the IO
 * dispatcher and publishes the written file's absolute path to payslipDownloadUiState. The view
 * model fills filePathRef, which is read only after the block returns. Unlike the other loaders
 * here, this one rethrows cancellation so the coroutine stops instead of reporting an error state.
 */
package app.payslip.ui

import errors.ErrorHandler

class PayslipPdfDownloadAction constructor(
    private val viewModel: app.payslip.ui.PayslipViewModel,
    private val payslipId: kotlin.String?,
    private val context: android.content.Context,
) {
    suspend fun run() {
        val filePathRef = kotlin.jvm.internal.Ref.ObjectRef<java.io.File?>()
        try {
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.IO,
                {
                    viewModel.downloadPayslipPdfCoroutine(
                        payslipId,
                        filePathRef,
                        context,
                    )
                },
            )
            // If the ref was left unset, the !! throws a NullPointerException, which the generic
            // catch reports through ErrorHandler.
            viewModel.payslipDownloadUiState.value =
                com.lordazo.features.core.domain.model.UIState(
                    false,
                    false,
                    false,
                    null,
                    0,
                    filePathRef.element!!.getAbsolutePath(),
                )
        } catch (cancellation: kotlinx.coroutines.CancellationException) {
            throw cancellation
        } catch (throwable: kotlin.Throwable) {
            errors.ErrorHandler.handleError(throwable, viewModel.payslipDownloadUiState)
        }
    }
}
