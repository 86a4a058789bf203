/*
 * Fetches the selected payslip through staffDownloadPayslipPdfUseCase as Base64 text, decodes it
 * to bytes and writes them to a PDF file, which the caller reads back from objectRef.element.
 */
package app.payslip.ui

import android.content.Context
import android.util.Base64
import app.attachment.AttachmentFileUtils
import app.types.AttachmentType
import java.io.File
import kotlin.jvm.internal.Ref

suspend fun PayslipViewModel.downloadPayslipPdfCoroutine(
    str: String?,
    objectRef: Ref.ObjectRef<File?>,
    context: Context
) {
    // Downloads the selected payslip as a Base64 encoded PDF
    val payResponse = staffDownloadPayslipPdfUseCase.invoke(getCurrentAssignmentCountry(), getPayslipList()?.id ?: "", str ?: "")

    val fileName = "Payslip-${getPayslipList()?.clientName}-${getPayslipList()?.month}"

    // Base64 flag 0 is Android's default decoding mode; the written File replaces any earlier
    // value held in objectRef.
    objectRef.element = AttachmentFileUtils.writeBytesToFile(
        context,
        fileName,
        AttachmentType.PDF.value,
        Base64.decode(payResponse.base64, 0)
    )
}
