/*
 * Downloads a payroll PDF on the IO dispatcher and publishes its absolute path to
 * payrollDownloadUiState. DownloadPayrollPdfFile fetches and writes the file, then hands the File
 * back through a shared ObjectRef that is read only after withContext returns. Any throwable,
 * cancellation included, goes to ErrorHandler with the same state.
 */
package app.payslip.ui

import errors.ErrorHandler

class DownloadPayrollAndPublish constructor(
    private val viewModel: app.payslip.ui.PayslipViewModel,
    private val payrollIds: kotlin.collections.List<kotlin.String>,
    private val context: android.content.Context,
) {
    suspend fun run() {
        try {
            // DownloadPayrollPdfFile fills this inside withContext, so it holds the written File
            // once the block completes; the File's path is passed as the last UIState argument.
            val resultRef = kotlin.jvm.internal.Ref.ObjectRef<kotlin.Any?>()
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.IO,
                {
                    DownloadPayrollPdfFile(
                        payrollIds,
                        viewModel,
                        resultRef,
                        context,
                    ).run()
                },
            )
            viewModel.payrollDownloadUiState.value =
                com.lordazo.features.core.domain.model.UIState(
                    false,
                    false,
                    false,
                    null,
                    0,
                    (resultRef.element as java.io.File).getAbsolutePath(),
                )
        } catch (throwable: kotlin.Throwable) {
            errors.ErrorHandler.handleError(throwable, viewModel.payrollDownloadUiState)
        }
    }
}
