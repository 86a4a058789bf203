package app.attachments2

import com.lordazo.features.core.domain.model.Attachment

/** Adds a picked file that has no name of its own to the profile's attachments. */
class AddAttachmentCoroutine(private val viewModel: AttachmentsViewModel, private val attachment: Attachment) {
    operator fun invoke() {
        ProfileCallbacks(viewModel.receiver as CandidateProfileViewModel, 4).invoke(attachment)
    }
}
