/*
 * Turns an activity result into an attachment and, when that attachment is an image, sends its uri
 * to the crop screen with guidelines shown, compress quality 80 and an edit-photo title. Every
 * other outcome hands the uncropped uri straight to callback.
 */
package app.candidate.ui

import com.lordazo.R

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.core.net.toUri
import crop.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import app.attachment.AttachmentFileUtils.createAttachmentFromUri
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

class ImageAttachmentHandler(
    val result: ActivityResult,
    val context: Context,
    val launcher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    val callback: (Uri) -> Unit,
    val uriState: MutableState<String>,
    val fileNameState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The result intent's data uri is used when present; without it, the uri stored as text in
        // uriState is parsed instead.
        val resultUri: Uri = when {
            result.data?.data != null -> result.data?.data!!
            else -> uriState.value.toUri()
        }
        val fileName = fileNameState.value
        // An empty file name is replaced by a random UUID string, so the attachment is not created
        // with an empty name.
        val attachment = createAttachmentFromUri(
            context,
            resultUri,
            if (fileName.isEmpty()) UUID.randomUUID().toString() else fileName
        )
        if (attachment != null && attachment.file.isImage()) {
            // If launching the cropper throws, the raw uri still goes to callback, so the caller
            // gets a result either way.
            try {
                launcher.launch(
                    CropImageContractOptions(
                        resultUri,
                        CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON,
                            outputCompressQuality = 80,
                            activityTitle = context.getString(R.string.candidate_edit_photo)
                        )
                    )
                )
            } catch (e: Exception) {
                callback.invoke(resultUri)
            }
        } else {
            // Reached both for non-image files and when no attachment could be created from the
            // uri.
            callback.invoke(resultUri)
        }
    }
}
