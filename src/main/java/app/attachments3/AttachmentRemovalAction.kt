/*
 * Acts as a no-argument callback that reports an attachment's id when the attachment has a
 * non-empty URL, then hands a filtered copy of the list to onAttachmentsFiltered. The id report
 * always comes before the filtered list, and variant chooses what gets filtered out.
 */
package app.attachments3

import app.types.DocumentType2
import com.lordazo.features.core.domain.model.Attachment

class AttachmentRemovalAction
    (
    private val attachment: Attachment?,
    private val onAttachmentIdResolved: (String?) -> Unit,
    private val onAttachmentsFiltered: (List<Attachment>) -> Unit,
    private val attachments: List<Attachment>,
    private val variant: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (variant) {
            0 -> {
                val current = attachment
                // A null attachment only skips the id report, and the resume filter still runs.
                if (current != null && current.url.isNotEmpty()) {
                    onAttachmentIdResolved(current.id)
                }
                // Drops every attachment that is a resume / CV.
                onAttachmentsFiltered(
                    attachments.filter { !it.name.equals(DocumentType2.RESUME_CV.value, ignoreCase = true) }
                )
            }
            else -> {
                val current = attachment!!
                if (current.url.isNotEmpty()) {
                    onAttachmentIdResolved(current.id)
                }
                // Drops the attachment itself from the list.
                onAttachmentsFiltered(attachments.filter { it.id != current.id })
            }
        }
    }
}
