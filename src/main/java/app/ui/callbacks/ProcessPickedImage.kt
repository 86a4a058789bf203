/*
 * Decides whether a picked file goes to the crop screen or straight to onFallback. The picked URI,
 * or the default URI when the pick returned none, is turned into an attachment only to test
 * whether it is an image. Images launch the crop screen; anything else, or a launch that throws,
 * is passed to onFallback with the same URI.
 */
package app.ui.callbacks

import com.lordazo.R

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import crop.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import app.attachment.AttachmentFileUtils
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

class ProcessPickedImage(
    val pickResult: ActivityResult,
    val context: Context,
    val cropLauncher: ManagedActivityResultLauncher<CropImageContractOptions, *>,
    val onFallback: (Uri?) -> Unit,
    val defaultUri: MutableState<String>,
    val fileName: MutableState<String>,
    val sourceTag: MutableState<String>
) {
    suspend fun process(scope: CoroutineScope) {
        // Uses the URI from the picker's result intent when there is one; otherwise parses the
        // string held in defaultUri.
        val picked = if (pickResult.data?.data != null) {
            pickResult.data?.data!!
        } else {
            Uri.parse(defaultUri.value)
        }
        // An empty fileName is replaced by a random UUID for this call only; fileName itself is
        // not changed.
        val currentName = fileName.value.ifEmpty { UUID.randomUUID().toString() }
        val attachment =
            AttachmentFileUtils.createAttachmentFromUri(context, picked, currentName)

        if (attachment != null && attachment.file.isImage()) {
            try {
                // ProfileHeader picks are compressed harder, at quality 30 of 100, than every
                // other source, which gets 80.
                val quality = if (sourceTag.value == "ProfileHeader") 30 else 80
                cropLauncher.launch(
                    CropImageContractOptions(
                        picked,
                        CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON,
                            outputCompressQuality = quality,
                            cropMenuCropButtonTitle = context.getString(R.string.crop_image)
                        )
                    )
                )
            } catch (e: Exception) {
                onFallback(picked)
            }
        } else {
            onFallback(picked)
        }
    }
}
