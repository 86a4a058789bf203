/*
 * Requests the selected payslips as Base64 PDFs, decodes each one and writes it to its own file,
 * appending every File to the caller-owned list in response order. The name is built once from the
 * first entry of the view model's payroll list and reused for every download.
 */
package app.payslip.ui

class DownloadPayslipPdfFiles constructor(
    private val viewModel: app.payslip.ui.PayslipViewModel,
    private val request: com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipsDownloadRequest,
    private val files: kotlin.collections.ArrayList<java.io.File>,
    private val context: android.content.Context,
) {
  @kotlin.Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val downloads = ((viewModel.staffDownloadPayslipsPdfUseCase.invoke(
            viewModel.getCurrentAssignmentCountry(), request,
        )) as kotlin.collections.List<com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayslipDownload>)
        val payrollList = viewModel.getPayrollList()
        // A null payroll list leaves clientName null, so "null" appears in the name, while an
        // empty non-null list makes first() throw.
        val clientName = (if (payrollList != null) (payrollList.first() as com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip.PayslipList?) else null)?.clientName
        val payrollList2 = viewModel.getPayrollList()
        val fileName = "Payslip-$clientName-${(if (payrollList2 != null) (payrollList2.first() as com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip.PayslipList?) else null)?.month}"
        // An empty response adds nothing, so the caller publishes an empty path list.
        downloads.forEach { download ->
            val fileOptions = app.attachment.AttachmentFileUtils
            val extension = app.types.AttachmentType.PDF.value
            val data = android.util.Base64.decode(download.base64, 0)
            val file: java.io.File = app.attachment.AttachmentFileUtils.writeBytesToFile(context, fileName, extension, data)
            files.add(file)
        }
    }
}
