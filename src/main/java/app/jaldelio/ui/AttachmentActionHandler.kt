/*
 * Handles a chosen attachment by storing it in the AttachmentViewModel and then running the onDone
 * navigation action.
 */
package app.jaldelio.ui

import app.attachment2.AttachmentViewModel
import app.navigation3.NavAction
import com.lordazo.features.core.domain.model.Attachment

class AttachmentActionHandler(
    private val attachments: AttachmentViewModel,
    private val onDone: NavAction,
    private val mode: Int
) : Function1<Attachment, Unit> {
    override fun invoke(attachment: Attachment) {
        when(mode){
            0 -> {
                // The attachment is stored before onDone runs, so whatever onDone leads to can
                // read the new value.
                attachments.setAttachment(attachment)
                onDone.invoke()
            }

            else ->  {
                attachments.setAttachment(attachment)
                onDone.invoke()
            }
        }
      }
}
