/*
 * Turns a picker or camera ActivityResult into a Uri and builds an attachment from it only to
 * decide whether the file is an image. Images go to the crop launcher; anything else goes straight
 * to onPicked.
 */
package app.features.common

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.attachment.AttachmentFileUtils
import crop.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import java.util.UUID

class PickedImageHandler(
        private val activityResult: ActivityResult,
        private val context: Context,
        private val launcher: ActivityResultLauncher<CropImageContractOptions>,
        private val onPicked: (Uri) -> Unit,
        private val fileNameState: MutableState<String>,
        private val fileName: MutableState<String>
) {
    fun handle() {
        // Uses the result's data Uri when present; otherwise the parsed fileNameState value.
        val uri: Uri = if (activityResult.data?.data != null) {
            activityResult.data?.data!!
        } else {
            // Handle captured image path
            Uri.parse(fileNameState.value)
        }

        // Fall back to a generated name when none was entered
        val name = fileName.value.ifEmpty { UUID.randomUUID().toString() }
        val file = AttachmentFileUtils.createAttachmentFromUri(context, uri, name)
        // False when no attachment could be created, so the Uri is passed on uncropped.
        val shouldCrop = file != null && file.file.isImage()

        if (shouldCrop) {
            try {
                // Guidelines ON shows the crop grid, and outputCompressQuality is on a 0–100
                // scale.
                val options = CropImageContractOptions(
                        uri,
                        CropImageOptions(
                                guidelines = CropImageView.Guidelines.ON,
                                activityTitle = context.getString(2131951910),
                                outputCompressQuality = 80
                        )
                )
                launcher.launch(options)
            } catch (e: Exception) {
                // If launching the crop fails, the original Uri is still delivered, uncropped.
                onPicked(uri)
            }
        } else {
            onPicked(uri)
        }
    }
}
