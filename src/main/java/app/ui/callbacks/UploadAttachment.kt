/*
 * Stores a picked file on the staff profile, or for the profile header turns it into a bitmap for
 * qrDelayer. Other picks become an attachment, which is added to the profile and sent to
 * assignmentDelayer; unnamed picks go to attachmentDelayer and trigger uploadRepository. A file
 * that cannot be turned into an attachment, or a header image that cannot be decoded, sets the
 * unsupported-file-type error.
 */
package app.ui.callbacks

import com.lordazo.R

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import app.attachment.AttachmentFileUtils
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.navigation3.NavigationActions

class UploadAttachment(
    val viewModel: StaffProfileViewModel,
    val context: Context,
    val fileUri: Uri,
    val fileName: MutableState<String>,
    val sourceTag: MutableState<String>,
    val uploadRepository: NavigationActions,
    val errorMessageState: MutableState<String?>,
    val errorVisibleState: MutableState<Boolean?>
) {
    suspend fun upload() {
        // Holds the first admin-sent Attachment whose name equals fileName, ignoring case. It is
        // null when the profile data is null or nothing matches.
        val attachmentId: Attachment? =
            (viewModel.profileState.value.data as StaffProfile?)
                ?.attachments
                .orEmpty()
                .firstOrNull {
                    it.name.equals(fileName.value, true) && it.fromAdmin
                }
        // The UUID fallback names only the created attachment; the checks below still test the
        // original, possibly empty, fileName.
        val currentName = fileName.value.ifEmpty { UUID.randomUUID().toString() }
        val attachment = AttachmentFileUtils.createAttachmentFromUri(context, fileUri, currentName)
        if (sourceTag.value == "ProfileHeader") {
            val inputStream = context.contentResolver?.openInputStream(fileUri)
            // use closes the stream after decoding; a null stream or data that cannot be decoded
            // leaves bitmap null.
            val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
            if (bitmap != null) {
                viewModel.qrDelayer(bitmap)
            } else {
                errorMessageState.value = context.getString(R.string.unsupported_file_type)
                errorVisibleState.value = true
            }
        } else {
            if (attachment != null) {
                if (fileName.value.isNotEmpty()) {
                    val profile = (viewModel.profileState.value.data as StaffProfile?) ?: StaffProfile()

                    if (attachmentId != null && attachmentId.fromAdmin) {
                        val updatedList = profile.attachments.map {
                            // apply changes the matching Attachment object itself, so the same
                            // instance in the old list also gets the new file.
                            if (it.id == attachmentId.id) it.apply { file = attachment.file } else it
                        }
                        profile.attachments = ArrayList(updatedList)
                    } else {
                        profile.attachments = profile.attachments + attachment
                    }

                    viewModel.assignmentDelayer(profile)
                }

                if (fileName.value.isEmpty()) {
                    viewModel.attachmentDelayer(attachment)
                    // Makes the uploadRepository call on the Main dispatcher, whichever dispatcher
                    // upload runs on.
                    withContext(Dispatchers.Main) {
                        uploadRepository.invoke()
                    }
                }
            }
        }
        // Runs after either branch, so a profile-header pick with a decodable image still sets the
        // error if the attachment could not be built.
        if (attachment == null) {
            errorMessageState.value = context.getString(R.string.unsupported_file_type)
            errorVisibleState.value = true
        }
    }
}
