/*
 * Handles an image-pick result. It takes the URI from the result intent, or else parses the URI
 * stored in imageUriState. Files that cannot become attachments, or that are not images, go
 * straight to onPicked. Images are sent to the cropper with guidelines on and 80 compression
 * quality. If launching the cropper throws, the raw URI is passed to onPicked instead.
 */
package app.ui.compose3

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.actions.DispatchingLambda
import app.attachment.AttachmentFileUtils
import crop.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.CoroutineScope
import com.lordazo.R

class PickedImageHandler(
    private val pickResult: ActivityResult,
    private val context: Context,
    private val cropLauncher: ManagedActivityResultLauncher<CropImageContractOptions, *>,
    private val onPicked: DispatchingLambda,
    private val imageUriState: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri: Uri
        // The intent's URI takes priority, and the stored state is used only when the result
        // carries none.
        if (pickResult.data?.data != null) {
            val intent = pickResult.data
            uri = intent?.data!!
        } else {
            uri = Uri.parse(imageUriState.value)
        }
        val attachment = AttachmentFileUtils.createAttachmentFromUriDefaultName(context, uri)
        // Returning here means the cropper never opens for non-image files.
        if (attachment == null || !attachment.file.isImage()) {
            onPicked.invoke(uri)
            return
        }
        try {
            cropLauncher.launch(
                CropImageContractOptions(
                    uri,
                    CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON,
                        outputCompressQuality = 80,
                        activityTitle = context.getString(R.string.img_crop_title)
                    )
                )
            )
        } catch (e: Exception) {
            // Any exception from launch falls back to the uncropped URI, so the pick is not lost.
            onPicked.invoke(uri)
            return
        }
    }
}
