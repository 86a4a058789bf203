/*
 * Turns a picked uri into an attachment. When the name state is set, it stores the attachment in
 * the candidate profile under that name; when the name is empty, it passes the attachment to
 * SelectAttachmentStep on the main dispatcher. A failed attachment creation sets the shared screen
 * state to ERROR with a message and calls onRetry.
 */
package app.candidate.ui

import com.lordazo.R

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import app.attachment.AttachmentFileUtils.createAttachmentFromUri
import navigation.ApplicationViewModelHolder
import app.candidate.ui.ApplyDialogType as ScreenState
import app.candidate.ui.CandidateApplyViewModel as CandidateActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import state.ApplyUiState as UiStateHolder
import java.util.UUID

class ResolveAttachmentCoroutine(
    val uiStateHolder: UiStateHolder,
    val context: Context,
    val uri: Uri,
    val viewModel: ApplicationViewModelHolder,
    val onRetry: () -> Unit,
    val name: MutableState<String>,
    val screenState: MutableState<ScreenState>,
    val errorMessage: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val uiState = uiStateHolder.profileState
        // The lookup compares names ignoring case, so "CV" matches an existing "cv"; with no
        // profile data the list is empty and nothing matches.
        val attachmentToUpdate = ((uiState.data as CandidateProfile?)?.attachments
            ?: emptyList())
            .find { it.name.equals(name.value, ignoreCase = true) }
        val value = name.value
        val attachment = createAttachmentFromUri(
            context,
            uri,
            if (value.isEmpty()) UUID.randomUUID().toString() else value
        )
        if (attachment != null) {
            if (name.value.isNotEmpty()) {
                // With no profile data, a default CandidateProfile is built and the update goes to
                // it.
                val updatedProfile = (uiState.data as CandidateProfile?) ?: CandidateProfile()
                if (attachmentToUpdate != null) {
                    // Replace the file of the attachment with the same id
                    updatedProfile.attachments = updatedProfile.attachments.map { current ->
                        if (current.id == attachmentToUpdate.id) {
                            current.file = attachment.file
                        }
                        current
                    }
                } else {
                    updatedProfile.attachments = updatedProfile.attachments + attachment
                }
                (viewModel.viewModel as CandidateActions).updateProfile(updatedProfile)
            }
            if (name.value.isEmpty()) {
                // The empty-name branch runs SelectAttachmentStep with the view model and the
                // attachment on the main dispatcher.
                withContext(Dispatchers.Main, SelectAttachmentStep(viewModel, attachment))
            }
        }
        // The error state is set before onRetry is called, so the retry runs with the message
        // already in place.
        if (attachment == null) {
            screenState.value = ScreenState.ERROR
            errorMessage.value = context.getString(R.string.candidate_selected_file_couldn_t_be)
            onRetry()
        }
    }
}
