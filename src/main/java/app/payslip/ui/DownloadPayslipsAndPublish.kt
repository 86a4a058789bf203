/*
 * Runs DownloadPayslipPdfFiles on the IO dispatcher and publishes the absolute paths of the
 * written files, in the order they were added, to payslipsDownloadUiState. Any throwable,
 * cancellation included, is routed to ErrorHandler with that same state.
 */
package app.payslip.ui

import errors.ErrorHandler

class DownloadPayslipsAndPublish constructor(
    private val viewModel: app.payslip.ui.PayslipViewModel,
    private val request: com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipsDownloadRequest,
    private val context: android.content.Context,
) {
    suspend fun run() {
        try {
            // This list is shared with DownloadPayslipPdfFiles, which appends to it. It is mapped
            // to paths only after withContext returns, so every write comes before the read.
            val files = java.util.ArrayList<java.io.File>()
            kotlinx.coroutines.withContext(
                kotlinx.coroutines.Dispatchers.IO,
                {
                    DownloadPayslipPdfFiles(
                        viewModel,
                        request,
                        files,
                        context,
                    ).run()
                },
            )
            viewModel.payslipsDownloadUiState.value =
                com.lordazo.features.core.domain.model.UIState(
                    false,
                    false,
                    false,
                    null,
                    0,
                    files.map { it.absolutePath },
                )
        } catch (throwable: kotlin.Throwable) {
            errors.ErrorHandler.handleError(throwable, viewModel.payslipsDownloadUiState)
        }
    }
}
