/*
 * Requests a report for the view model's current report request, takes the first Base64 string in
 * its result, decodes it with default flags and writes the bytes to a file whose File goes into
 * the caller's holder.
 */
package app.pelvivan.ui

import android.content.Context
import android.util.Base64
import app.attachment.AttachmentFileUtils
import app.types.AttachmentType
import app.leave.ui.ViewHelpers
import java.io.File
import kotlin.jvm.internal.Ref

internal class GenerateTimesheetPdf(
    private val viewModel: PelviVanViewModel,
    private val fileRef: Ref.ObjectRef<File?>,
    private val context: Context
) {
    suspend operator fun invoke() {
        val file = viewModel.generateReportUseCase(viewModel.currentReportRequest())
        // first() throws on an empty result, so no file is written and AttachTimesheetPdf's catch
        // handles the error.
        val fromCharSequence = file.result.first();
        val fileName = ViewHelpers.generateUuid("toString(...)")
        fileRef.element =
            AttachmentFileUtils.writeBytesToFile(
                context, fileName, AttachmentType.PDF.getValue(),
                Base64.decode(fromCharSequence, 0)
            )
    }
}
