/*
 * Builds the timesheet PDF on the IO dispatcher, then wraps the written file's absolute path as a
 * PDF attachment and publishes it through nricsState. GenerateTimesheetPdf fills a shared holder
 * with the File, and this class reads the holder only once withContext has returned. Any exception
 * from report generation, decoding or writing ends in ErrorHandler, using the same state.
 */
package app.pelvivan.ui

import android.content.Context
import errors.ErrorHandler
import app.types.AttachmentType
import app.types.DocumentType
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.jvm.internal.Ref

internal class AttachTimesheetPdf(
    private val viewModel: PelviVanViewModel,
    private val context: Context
) {
    suspend operator fun invoke() {
        val fileRef = Ref.ObjectRef<File?>()
        try {
            withContext(Dispatchers.IO) {
                GenerateTimesheetPdf(viewModel, fileRef, this@AttachTimesheetPdf.context).invoke()
            }
            // If the generator left the holder empty, the non-null assertion throws and the catch
            // below reports it through nricsState.
            val absolutePath = fileRef.element!!.absolutePath
            val type = AttachmentType.PDF.getValue()
            val filetype = DocumentType.PDF.getValue()
            val attachFile = AttachmentBase64File(type, absolutePath, filetype)
            viewModel.nricsState.value = UIState(
                isLoading = false, data = Attachment(isCompulsory = false, withEmbeddedBaseUrl = false,
                    file = attachFile, fromAdmin = false, forReceipt = false, isReceipt = false, isRequired = false, read = false))
        } catch (e: Throwable) {
            ErrorHandler.handleError(e, viewModel.nricsState)
        }
    }
}
