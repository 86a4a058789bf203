/*
 * Fetches payroll PDF content as Base64 strings for the given payroll ids, decodes the first
 * string and writes it to a PDF file through AttachmentFileUtils. The resulting File is stored in
 * resultRef for the caller to read.
 */
package app.payslip.ui

class DownloadPayrollPdfFile constructor(
    private val payrollIds: kotlin.collections.List<kotlin.String>,
    private val viewModel: app.payslip.ui.PayslipViewModel,
    private val resultRef: kotlin.jvm.internal.Ref.ObjectRef<kotlin.Any?>,
    private val context: android.content.Context,
) {
    @kotlin.Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val request = com.lordazo.features.staffpayslipandtaxfiling.domain.model.PayrollsRequest(payrollIds)
        val base64Data = viewModel.staffDownloadPayrollPdfUseCase.invoke(
            viewModel.getSelectedAssignmentCountry(), request,
        ) as kotlin.collections.List<kotlin.String>
        // Null parts print as "null": with clientName X, periodStart A and a null periodEnd the
        // name is Payroll-X-A-null, and a null state value gives Payroll-null-null-null.
        val fileName = "Payroll-${viewModel.payslipFormIdsState.value?.clientName}-${viewModel.payslipFormIdsState.value?.periodStart}-${viewModel.payslipFormIdsState.value?.periodEnd}"
        val fileOptions = app.attachment.AttachmentFileUtils
        // An empty result falls back to an empty string instead of calling first() on an empty
        // list.
        val decodedString = if (base64Data.isNotEmpty()) base64Data.first() as kotlin.String else ""
        // Flag 0 is Base64.DEFAULT, and malformed input throws IllegalArgumentException, which
        // propagates to the caller's catch.
        resultRef.element = app.attachment.AttachmentFileUtils.writeBytesToFile(
            context,
            fileName,
            app.types.AttachmentType.PDF.value,
            android.util.Base64.decode(decodedString, 0),
        )
    }
}
