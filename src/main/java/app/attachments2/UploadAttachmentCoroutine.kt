package app.attachments2

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.attachment.AttachmentFileUtils
import app.leave.ui.ViewHelpers
import app.attachments2.AttachmentsViewModel as SelectionAction
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.Attachment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stores the file at [uri]: as a bitmap for the profile header, otherwise as a
 * new or replaced attachment of the profile. Reports an error when the file
 * cannot be read as an attachment.
 */
class UploadAttachmentCoroutine(
	private val state: ProfileState,
	private val context: Context,
	private val uri: Uri,
	private val viewModel: SelectionAction,
	private val nameState: MutableState<String>,
	private val photoTypeState: MutableState<AttachmentSection>,
	private val errorState: MutableState<String>,
	private val loadingState: MutableState<Boolean>,
) {
	suspend operator fun invoke() {
		val saveState = this.state.saveState
		val attachments = (saveState.data as CandidateProfile?)?.attachments ?: emptyList()
		var existingAttachment: Attachment? = null
		// Keeps the first attachment whose name matches the entered name, ignoring case; none leaves
		// it null.
		for (attachment in attachments) {
			val attachment1 = attachment
			if (attachment1.name.equals(nameState.value, true)) {
				existingAttachment = attachment
				break
			}
		}
		// An empty entered name is replaced by a generated one for the new attachment.
		val s1 = nameState.value.ifEmpty {
			ViewHelpers.generateUuid("toString(...)")
		}
		val attachment: Attachment? = AttachmentFileUtils.createAttachmentFromUriDefaultName(
			context = context, uri = uri, defaultName = s1
		)
		when {
			photoTypeState.value == AttachmentSection.PROFILE_HEADER -> {
				// decodeStream returns null for data it cannot decode, which is reported as an unsupported type.
				val bitmap = context.contentResolver?.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
				if (bitmap == null) {
					errorState.value = context.getString(2131952149)
					loadingState.value = true
					return
				}
				// viewModel.receiver must be a CandidateProfileViewModel, or this cast throws.
				val viewModel1 = viewModel.receiver as CandidateProfileViewModel
				viewModel1.onBitmapPicked.invoke(bitmap)
			}
			attachment != null -> {
				// With a name, a matching attachment gets the new file; otherwise the new one is
				// appended.
				if (nameState.value.isNotEmpty()) {
					val updatedProfile = saveState.data as CandidateProfile? ?: CandidateProfile()
					if (existingAttachment != null) {
						// Replace the file of the attachment with the same id
						val existingAtt = existingAttachment
						// Instances are mutated and returned as is, so only the file of the
						// matching id changes.
						updatedProfile.attachments =
							updatedProfile.attachments.map { attachment_ ->
								if (attachment_.id == existingAtt.id) {
									attachment_.file = attachment.file
								}
								attachment_
							}
					} else {
						updatedProfile.attachments = updatedProfile.attachments + attachment
					}
					viewModel.updateProfile(updatedProfile)
				}
				// Without a name, the attachment goes through AddAttachmentCoroutine on the main
				// thread instead of updateProfile.
				if (nameState.value.isEmpty()) {
					withContext(Dispatchers.Main) {
						AddAttachmentCoroutine(viewModel, attachment)()
					}
				}
			}
		}
		// Also runs after the header branch, so a header file that is not a valid attachment still
		// sets the error.
		if (attachment == null) {
			errorState.value = context.getString(2131952149)
			loadingState.value = true
		}
	}

}
