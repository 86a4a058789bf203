package app.dispatch

import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.Attachment

/**
 * The contact-us form's attachment, tapped (its kind 11): the attachment that [attachmentState]
 * holds goes to [onSelected]; [onAction] is the form's other attachment action, which this kind
 * doesn't take.
 */
class AttachmentCallbackAction(
    private val attachmentState: MutableState<Attachment?>,
    private val onSelected: (Any?) -> Unit,
    private val onAction: (Any?, Any?) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        attachmentState.value?.let(onSelected)
    }
}
