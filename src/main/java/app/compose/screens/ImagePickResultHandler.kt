/*
 * Handles a finished pick activity. It takes the URI from the result's data, or, when there is
 * none, parses the URI kept in uriPicked. It builds an attachment from that URI. Images are sent
 * to the crop screen, and anything else goes straight to onImagePicked.
 */
package app.compose.screens

import com.lordazo.R

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.attachment.AttachmentFileUtils
import crop.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.CoroutineScope
import java.util.UUID

internal class ImagePickResultHandler (
    private val activityResult: ActivityResult,
    private val context: Context,
    private val cropLauncher: ManagedActivityResultLauncher<CropImageContractOptions, *>,
    private val onImagePicked: (Uri) -> Unit,
    private val uriPicked: MutableState<String>,
    private val attachments: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(
        p1: CoroutineScope,
    ) {
        val uri = activityResult.data?.data ?: Uri.parse(uriPicked.value)
        // A non-empty attachments value is used as the file name; otherwise a random UUID string
        // is used.
        val fileName = attachments.value.ifEmpty { UUID.randomUUID().toString() }
        val attachment = AttachmentFileUtils.createAttachmentFromUri(context, uri, fileName, 100)
        // A null attachment, a non-image file or an exception while launching the cropper each
        // falls back to passing the uncropped URI to onImagePicked. The cropper itself is set to
        // show guidelines and compress its output at quality 80.
        if (attachment != null && attachment.file.isImage()) {
            try {
                cropLauncher.launch(
                    CropImageContractOptions(
                        uri = uri,
                        cropImageOptions = CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON,
                            outputCompressQuality = 80,
                            activityTitle = context.getString(R.string.crop_the_image),
                        ),
                    ),
                )
            } catch (e: Exception) {
                onImagePicked(uri)
            }
        } else {
            onImagePicked(uri)
        }
    }
}
