package app.roster.calendar

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.attachment2.AttachmentViewModel
import app.jaldelio.viewmodel.JaldeLioViewModel
import app.navigation3.NavAction
import app.ui.attachments.AttachmentPreview
import claim.ui.AttachmentCallback

/** A page of the claim review's receipts (its kind 4): the receipt, which a tap opens in the file viewer ([openFile]). */
class ReceiptPageContent(
    private val viewModel: JaldeLioViewModel,
    private val attachmentHandler: AttachmentViewModel,
    private val openFile: NavAction,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(page: Int) {
        AttachmentPreview(Modifier.fillMaxSize(), viewModel.getOtherAttachments()[page], AttachmentCallback(attachmentHandler, openFile, 0))
    }
}
