/*
 * Handles three kinds of activity results for the picture upload fragment, chosen by kind. Kind 0
 * takes a cropper result: it decodes the cropped image, previews it, re-encodes it as JPEG and
 * sends it as a Base64 attachment in a profile update for the active role. Kind 1 takes a
 * permission result and either opens the picker or shows a rationale. Any other kind takes a
 * camera or gallery result and opens the cropper on it. The result parameter is cast according to
 * kind, so a result of the wrong type throws ClassCastException.
 */
package app.profile

import com.lordazo.R

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import coil.Coil
import coil.request.ImageRequest
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import crop.CropImageContractOptions
import com.lordazo.features.candidatecore.domain.model.CandidateRequest
import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.managercore.domain.model.ManagerRequest
import com.lordazo.features.onboarding.presentation.uploadpicture.UploadPictureFragment
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import java.io.File
import java.io.InputStream
import android.os.Build

class UploadPictureResultHandler(
    private val kind: Int,
    private val fragment: UploadPictureFragment
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
            val pick = result as CropImageView.CropResult
            if (pick.isSuccessful) {
                val uri = (result as CropImageView.CropResult).uriContent
                // ImageDecoder is used from Android P onward; older versions fall back to the
                // deprecated MediaStore call.
                val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // uri!! throws a NullPointerException if the crop result carries no content
                    // URI.
                    ImageDecoder.decodeBitmap(android.graphics.ImageDecoder.createSource(fragment.requireContext().contentResolver, uri!!))
                } else {
                    @Suppress("DEPRECATION")
                    MediaStore.Images.Media.getBitmap(fragment.requireContext().contentResolver, uri)
                }
                // Coil is given the already decoded bitmap, so the preview shows the cropped image
                // before the upload finishes.
                fragment.binding.profileImage.let { imageView ->
                    Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context)
                            .data(bitmap)
                            .target(imageView)
                            .build()
                    )
                }
                val imageOut = java.io.ByteArrayOutputStream()
                // Quality 70 here comes on top of the cropper's quality 80, so the image is
                // JPEG-compressed twice before upload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, imageOut)
                // Base64.DEFAULT wraps the output with line breaks every 76 characters, and those
                // breaks are part of the uploaded content.
                val base64Image = Base64.encodeToString(imageOut.toByteArray(), Base64.DEFAULT)
                // All three branches build the same attachment fields; the only difference is
                // which request type carries them, with Staff passing its request by position and
                // the others by parameter name.
                when (fragment.profile.activeRole) {
                    "Staff" -> {
                        fragment.viewModel.launchProfileUpdate(fragment.profile.activeRole, AssociateRequest(attachment = AttachmentRequest(fileName = "jpg", base64Content = base64Image, contentType = "image/jpeg", documentType = "profilePic")))
                    }
                    "Manager" -> {
                        fragment.viewModel.launchProfileUpdate(
                            fragment.profile.activeRole,
                            managerReq = ManagerRequest(attachmentRequest = AttachmentRequest(fileName = "jpg", base64Content = base64Image, contentType = "image/jpeg", documentType = "profilePic"))
                        )
                    }
                    else -> {
                        fragment.viewModel.launchProfileUpdate(
                            fragment.profile.activeRole,
                            candidateReq = CandidateRequest(attachmentRequest = AttachmentRequest(fileName = "jpg", base64Content = base64Image, contentType = "image/jpeg", documentType = "profilePic"))
                        )
                    }
                }
            } else {
                // When the crop fails, the user sees only a message and no update is sent.
                fragment.showMessage(fragment.getString(R.string.image_capture_failed))
            }
            }
            1 -> {
            // A granted permission leads straight into launching the picker for the current
            // source; a denial only shows the rationale.
            val granted = result as Boolean
            if (granted) {
                fragment.launchPickerForSource()
            } else {
                fragment.showPermissionRationale()
            }
            }
            else -> {
            val activityResult = result as ActivityResult
            // Both sources are handled when the returned intent carries a data URI, or a camera
            // thumbnail in its extras; otherwise nothing happens.
            if (activityResult.data?.data != null || (fragment.pickSource == "camera" && activityResult.data?.extras?.get("data") is Bitmap)) {
                val capturedUri: Uri
                val resultUri = if (fragment.pickSource == "camera") {
                    // On the camera path, the thumbnail Bitmap from the extras is saved to a file
                    // and then exposed through a FileProvider whose authority is the package name
                    // plus ".provider"; getUriForFile throws if no provider with that authority is
                    // registered.
                    val attachment = saveBitmapAsAttachment(fragment.requireContext(), activityResult.data?.extras?.get("data") as Bitmap, "profilePic")
                    capturedUri = androidx.core.content.FileProvider.getUriForFile(
                        fragment.requireContext(),
                        "${fragment.requireContext().packageName}.provider",
                        File(attachment.file)
                    )
                    capturedUri
                } else {
                    // On the gallery path, the returned data URI is passed on unchanged; the null
                    // check above makes the !! hold here.
                    capturedUri = activityResult.data?.data!!
                    val inputStream: InputStream? = fragment.context?.contentResolver?.openInputStream(capturedUri)
                    @Suppress("UNUSED_EXPRESSION")
                    inputStream.use { BitmapFactory.decodeStream(it) }
                    capturedUri
                }
                // Opens the cropper with guidelines shown and JPEG quality 80.
                fragment.activityLauncher.launch(
                    CropImageContractOptions(
                        resultUri,
                        CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON,
                            outputCompressQuality = 80,
                            cropMenuCropButtonTitle = fragment.getString(R.string.crop)
                        )
                    )
                )
            }
            }
        }
    }
}
