package attachments

import com.lordazo.features.core.domain.model.Attachment

/** Opens an attachment's file for the user to look at; a null attachment shows nothing. */
interface AttachmentViewer {
    fun view(attachment: Attachment?)
}
