package app.ui.callbacks

import app.attachment2.AttachmentViewModel
import com.lordazo.features.core.domain.model.Attachment

/**
 * Action that removes the captured attachment from the view model and then runs the
 * follow-up action. The attachment passed to invoke is not used.
 */
class AttachmentRemovalAction(
    private val viewModel: AttachmentViewModel,
    private val attachment: Attachment,
    private val onNavigateBack: () -> Unit,
    private val kind: Int
) : (Attachment) -> Unit {
    
    override fun invoke(filename: Attachment) {
        viewModel.removeAttachment(attachment)
        // Runs only after removal returns normally, so an exception from removeAttachment skips
        // navigating back.
        onNavigateBack()
    }
    
}
