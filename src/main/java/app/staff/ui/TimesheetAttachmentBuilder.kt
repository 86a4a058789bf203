package app.staff.ui

import app.attachment.AttachmentFileUtils
import app.error.handle
import app.types.AttachmentType
import app.types.DocumentType
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.AttachmentBase64File
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun StaffTimesheetEditViewModel.buildTimesheetAttachment(context: android.content.Context) {
    try {
        val fileInfo = withContext(Dispatchers.IO) {
            // If assignments have not loaded yet, the report is requested with an empty id list.
            val assignments = _assignmentsUiState.value.data ?: emptyList()
            val validAssignmentIds = assignments.map { it.id }
            
            val dateStr = DateTimeUtils.formatDateOrToday("MMMM yyyy", _selectedMonthStartState.value)
            val offsetDateTime = OffsetDateTime.now()
            val tzFormat = DateTimeFormatter.ofPattern("Z")
            // The pattern "Z" gives the current offset without a colon, such as "+0100".
            val tzString = offsetDateTime.format(tzFormat)
            
            val request = GenerateTimesheetReportRequest(
                assignmentIds = validAssignmentIds,
                date = dateStr,
                includeHeader = true,
                includeFooter = true,
                includeRemarks = true,
                timezone = tzString
            )
            
            val response = generateReportUseCase(request)
            // first() throws on an empty result; the catch below sends that to
            // _unreadItemsUiState.
            val pdfBase64 = response.result.first()
            
            // The report PDF arrives as Base64 and is written to a file with a random name
            val fileUuid = UUID.randomUUID().toString()
            // The IO block returns the written file, so the attachment carries its path, not the
            // bytes.
            AttachmentFileUtils.writeBytesToFile(
                mContext = context,
                name = fileUuid,
                ext = AttachmentType.PDF.value,
                bytes = android.util.Base64.decode(pdfBase64, android.util.Base64.DEFAULT)
            )
        }
        
        val attachment = Attachment(
            attachmentBase64 = AttachmentBase64File(
                attachmentType = AttachmentType.PDF.value,
                file = fileInfo.absolutePath,
                fileType = DocumentType.PDF.value
            )
        )
        
        _unreadItemsUiState.value = UIState(false, data = attachment)
    } catch (e: Throwable) {
        handle(e, _unreadItemsUiState)
    }
}
