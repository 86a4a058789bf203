/*
 * Passes a picked attachment to attachmentHandler.setAttachment and then invokes onComplete, for
 * every value of kind, so the attachment is always stored before onComplete runs.
 */
package claim.ui

import app.attachment2.AttachmentViewModel
import app.navigation3.NavAction
import com.lordazo.features.core.domain.model.Attachment

public class AttachmentCallback(
    @JvmField public val attachmentHandler: AttachmentViewModel,
    @JvmField public val onComplete: NavAction,
    @JvmField public val kind: Int
) : (Attachment) -> Unit {
    override fun invoke(attachment: Attachment) {
        when (kind) {
            0 -> {
                attachmentHandler.setAttachment(attachment)
                onComplete()
            }
            else -> {
                attachmentHandler.setAttachment(attachment)
                onComplete()
            }
        }
    }
}
