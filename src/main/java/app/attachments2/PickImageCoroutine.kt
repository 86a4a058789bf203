package app.attachments2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.attachment.AttachmentFileUtils
import app.ui.callbacks.NavGraphLambda
import app.leave.ui.ViewHelpers
import crop.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/**
 * Handles a picked or captured file: images are sent to the cropper,
 * anything else goes straight to [onFallback].
 */
class PickImageCoroutine(
	private val result: ActivityResult,
	private val context: Context,
	private val cropLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
	private val onFallback: NavGraphLambda,
	private val uriState: MutableState<String>,
	private val nameState: MutableState<String>,
	private val photoTypeState: MutableState<AttachmentSection>,
) {
	operator fun invoke() {
		// Without data in the result, use the stored uri
		val intent: Intent? = result.data
		// A result without a data uri falls back to the uri kept in uriState.
		val dataUri: Uri = if (intent?.data != null) result.data?.data!! else Uri.parse(uriState.value)

		// Built only to check the file type; a null result sends the uri to onFallback without
		// cropping.
		val validatedAttachment = AttachmentFileUtils.createAttachmentFromUriDefaultName(
			context = context,
			uri = dataUri,
			defaultName = nameState.value.ifEmpty {
				// An empty entered name gets a generated one so the attachment always has a
				// default name.
				ViewHelpers.generateUuid("toString(...)")
			}
		)

		// Only launch the cropper if it is actually an image
		if (validatedAttachment != null && validatedAttachment.file.isImage()) {
			// If launching the cropper throws, the uri still reaches onFallback instead of being
			// dropped.
			try {
				// Profile header images are compressed harder, quality 30, than other images,
				// quality 80.
				cropLauncher.launch(
					CropImageContractOptions(
						dataUri,
						CropImageOptions(
							guidelines = CropImageView.Guidelines.ON,
							outputCompressQuality = if (photoTypeState.value == AttachmentSection.PROFILE_HEADER) 30 else 80,
							cropMenuCropButtonTitle = context.getString(2131951910)
						)
					)
				)
			} catch (e: Exception) {
				onFallback.invoke(dataUri)
			}
		} else {
			// Anything that is not an image skips the cropper
			onFallback.invoke(dataUri)
		}
	}
}
