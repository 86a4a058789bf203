package app.dispatch

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.features.common.PickedImageHandler
import crop.CropImageContractOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The result handler of a picker that [kind] selects. Kind 7, the job application screen's: in
 * [scope], the picked file (or, from the camera, the photo at [fallbackUri]) named by [fileName]
 * goes through PickedImageHandler: an image to the cropper ([cropLauncher]), anything else to
 * [onPicked].
 */
class ActionDispatcher(
    private val scope: CoroutineScope,
    private val context: Context,
    private val cropLauncher: ActivityResultLauncher<CropImageContractOptions>,
    private val onPicked: (Uri) -> Unit,
    private val fallbackUri: MutableState<String>,
    private val fileName: MutableState<String>,
    private val kind: Int,
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        scope.launch { PickedImageHandler(result, context, cropLauncher, onPicked, fallbackUri, fileName).handle() }
    }
}
