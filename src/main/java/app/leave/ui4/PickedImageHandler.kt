/*
 * Routes a picked file by type, using the picked URI or fallbackUri when the result carries none.
 * The file is described through AttachmentFileUtils under the entered name, or a random UUID when
 * none is entered. Images go to the crop launcher with guidelines on and 80% compression. Other
 * files, undescribable ones and failed launches reach onFilePicked directly with a null second
 * argument.
 */
package app.leave.ui4

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import app.attachment.AttachmentFileUtils
import crop.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import manager.dashboard.RosterActionLambda
import java.util.UUID

// Opens the cropper for picked images; any other file, or a failed launch, goes straight to onFilePicked.
internal suspend fun handlePickedImage(
    pickResult: ActivityResult,
    context: Context,
    cropLauncher: ManagedActivityResultLauncher<CropImageContractOptions, CropImageView.CropResult>,
    onFilePicked: RosterActionLambda<Uri?>,
    fallbackUri: MutableState<String>,
    fileNameState: MutableState<String>,
) {
    // The fallback URI string is used when the result has no intent or the intent has no data.
    val data = pickResult.data?.data ?: Uri.parse(fallbackUri.value)
    // A slash in the name becomes " or ", so "Sick/Medical" turns into "Sick or Medical".
    val fileDetails = AttachmentFileUtils.createAttachmentFromUri(
        context,
        data,
        when (fileNameState.value.isEmpty()) {
            // A blank name gets a fresh UUID, so each unnamed pick receives a distinct name.
            true -> UUID.randomUUID().toString()
            false -> fileNameState.value
        }.replace("/", " or ")
    )
    // Cropping happens only when a description was built and reports an image.
    if (fileDetails != null && fileDetails.file.isImage()) {
        try {
            cropLauncher.launch(
                CropImageContractOptions(
                    data,
                    CropImageOptions(
                        guidelines = CropImageView.Guidelines.ON,
                        outputCompressQuality = 80,
                        activityTitle = context.getString(2131951910),
                    )
                )
            )
        } catch (e: Exception) {
            // If launching the cropper throws, the uncropped URI is delivered instead.
            onFilePicked.invoke(data, null)
        }
    } else {
        onFilePicked.invoke(data, null)
    }
}
