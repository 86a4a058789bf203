package app.candidate.ui

import com.lordazo.features.core.domain.model.Attachment
import kotlinx.coroutines.CoroutineScope
import navigation.ApplicationViewModelHolder

/**
 * A picked file without a name of its own: added to the candidate's profile and chosen for the
 * application (its id among the added attachments).
 */
class SelectAttachmentStep(
    private val viewModel: ApplicationViewModelHolder,
    private val attachment: Attachment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val applyViewModel = viewModel.viewModel as CandidateApplyViewModel
        applyViewModel.addAttachments(attachment)
        applyViewModel.onAttachmentAdded(attachment.id)
    }
}
