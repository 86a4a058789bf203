/*
 * Handles an activity result by sending the chosen image to an image-cropping launcher. On a
 * successful result it takes the Uri from the returned Intent, or otherwise parses the Uri string
 * held in imageUri. It then launches the crop screen with guidelines on, rotationDegrees of 30 and
 * a done-button title read from resources. The kind value picks a branch, but every branch runs
 * the same steps.
 */
package manager.dashboard

import com.lordazo.R

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import crop.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView

/**
 * imageUri is only read, as the fallback source when the result Intent carries no Uri;
 * cropCallback is the launcher that receives the crop options.
 */
class CropResultCallback(
    private val cropCallback: ManagedActivityResultLauncher<CropImageContractOptions, *>,
    private val context: Context,
    private val imageUri: MutableState<String>,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {

        when (kind) {

            0 -> {
                val result = arg as ActivityResult
                val data = result.data

                // -1 equals Activity.RESULT_OK; cancelled or failed results launch nothing and
                // still return Unit.
                if (result.resultCode == -1) {
                    // Prefers the Uri in the result Intent; when the Intent or its data is null,
                    // it falls back to parsing the string currently held in imageUri.
                    val sourceUri =
                        if (data?.data != null) data.data!!
                        else Uri.parse(imageUri.value)

                    val opts = CropImageContractOptions(
                        sourceUri,
                        CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON,
                            rotationDegrees = 30,
                            cropMenuCropButtonTitle = context.getString(R.string.done_arrow)
                        )
                    )

                    // launch hands the options to the crop contract; the cropped result is
                    // delivered to the launcher's own callback, not here.
                    cropCallback.launch(opts)
                }

                return Unit
            }

            // Identical to kind 0.
            1 -> {
                val result = arg as ActivityResult
                val data = result.data

                if (result.resultCode == -1) {
                    val sourceUri =
                        if (data?.data != null) data.data!!
                        else Uri.parse(imageUri.value)

                    val opts = CropImageContractOptions(
                        sourceUri,
                        CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON,
                            rotationDegrees = 30,
                            cropMenuCropButtonTitle = context.getString(R.string.done_arrow)
                        )
                    )

                    cropCallback.launch(opts)
                }

                return Unit
            }

            else -> {
                // Every other kind also takes the same path as kind 0.
                val result = arg as ActivityResult
                val data = result.data

                if (result.resultCode == -1) {
                    val sourceUri =
                        if (data?.data != null) data.data!!
                        else Uri.parse(imageUri.value)

                    val opts = CropImageContractOptions(
                        sourceUri,
                        CropImageOptions(
                            guidelines = CropImageView.Guidelines.ON,
                            rotationDegrees = 30,
                            cropMenuCropButtonTitle = context.getString(R.string.done_arrow)
                        )
                    )

                    cropCallback.launch(opts)
                }

                return Unit
            }
        }
    }
}
