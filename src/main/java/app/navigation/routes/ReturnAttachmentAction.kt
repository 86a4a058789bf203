/*
 * Writes the given Attachment into a SavedStateHandle under the key returnedAttachmentAfterNaming;
 * case 0 and every other caseIndex do the same, so each call replaces the value stored before.
 */
package app.navigation.routes

import androidx.lifecycle.SavedStateHandle
import com.lordazo.features.core.domain.model.Attachment

class ReturnAttachmentAction(
    val savedStateHandle: SavedStateHandle,
    val caseIndex: Int,
) : Function1<Attachment, Unit> {
    override fun invoke(attachment: Attachment) {
        when (this.caseIndex) {
            0 -> {
                this.savedStateHandle.set("returnedAttachmentAfterNaming", attachment)
            }
            else -> {
                this.savedStateHandle.set("returnedAttachmentAfterNaming", attachment)
            }
        }
    }
}
