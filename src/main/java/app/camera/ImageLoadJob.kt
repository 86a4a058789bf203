/*
 * Loads a captured photo, shrinks and rotates it for display, and stores it on the view model. It
 * then either reports success at once or starts a Rekognition comparison, depending on the two
 * click flags. The comparison runs as FaceCompareJob on an IO coroutine and writes the message,
 * score and match flag later.
 */
package app.camera

import com.lordazo.R

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import app.attachment.AttachmentFileUtils
import app.clockin.actions.TimesheetViewModel
import app.form.FormNavigator
import app.util.CaptureResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

fun ImageLoadJob(
    photoUri: CaptureResult,
    viewModel: TimesheetViewModel,
    isSingleClick: Boolean,
    singleClick: Boolean,
    context: Context,
    cameraState: FormNavigator,
    scope: CoroutineScope,
    bitmapState: MutableState<Bitmap?>,
    rotatedReady: MutableState<Boolean>,
    messageState: MutableState<String?>,
    resultState: MutableState<Int?>,
    matchLabelState: MutableState<Boolean>
){
    val photoFile = File(photoUri.uri?.path ?: "")
    val original = BitmapFactory.decodeFile(photoFile.path, AttachmentFileUtils.downsampleOptions)
    val reduced = AttachmentFileUtils.compressBitmapToFile(original, photoFile, 50)
    // Rotating by 270 degrees swaps the sides, so a 480x640 image becomes 640x480; the view model
    // gets the unrotated bitmap.
    val matrix = android.graphics.Matrix().apply { postRotate(270f) }
    val rotatedScaledBitmap = Bitmap.createBitmap(reduced, 0, 0, reduced.width, reduced.height, matrix, true)
    bitmapState.value = rotatedScaledBitmap
    viewModel.v(reduced)
    rotatedReady.value = true
    // Only the two cases with singleClick false skip the comparison. Whenever singleClick is true,
    // whatever isSingleClick is, the else branch runs.
    when {
        !isSingleClick && !singleClick -> {
            messageState.value = context.getString(R.string.verified_successfully)
        }

        isSingleClick && !singleClick -> {
            messageState.value = context.getString(R.string.verified_successfully)
        }

        else -> {
            cameraState.A()
            // The score is cleared before the comparison starts, so an earlier score is not shown
            // while verifying.
            resultState.value = null
            messageState.value = context.getString(R.string.verifying)

            // Dispatchers.IO keeps the file read and the blocking Rekognition call off the main
            // thread.
            scope.launch(Dispatchers.IO) {
                FaceCompareJob(
                    context = context,
                    viewModel = viewModel,
                    photoFile = photoFile,
                    cameraState = cameraState,
                    resultState = messageState,
                    errorState = matchLabelState,
                    loadingState = resultState
                )
            }
        }
    }
}
