/*
 * Compares the reference photo held on the view model with a newly captured photo file using AWS
 * Rekognition, and reports the outcome through Compose states. A five-second timer is armed first
 * and runs FaceCompareTimeoutTask unless one of three outcome paths cancels it. Matches go to
 * BestMatchJob, no matches go to CategoryRenderer, and any exception goes to
 * FaceCompareFailureJob. Each outcome switches to the main dispatcher before touching state, since
 * the request itself blocks on the network.
 */
package app.camera

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.clockin.actions.TimesheetViewModel
import app.form.FormNavigator
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Regions
import com.amazonaws.services.rekognition.AmazonRekognitionClient
import com.amazonaws.services.rekognition.model.CompareFacesRequest
import com.amazonaws.services.rekognition.model.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.Timer

suspend fun FaceCompareJob(
    context: Context,
    viewModel: TimesheetViewModel,
    photoFile: File,
    cameraState: FormNavigator,
    resultState: MutableState<String?>,
    errorState: MutableState<Boolean>,
    loadingState: MutableState<Int?>
) {
    // Timer runs its task on its own background thread after 5000 ms. The timeout fires only if no
    // branch below has reached cancel by then.
    val timeoutTimer = Timer().apply {
        schedule(
            FaceCompareTimeoutTask(
                context,
                cameraState,
                resultState,
                errorState),
            5000
        )
    }

    try {
        val credentialsProvider = CognitoCachingCredentialsProvider(
            context.applicationContext,
            Regions.AP_SOUTHEAST_1
        )
        val rekognitionClient = AmazonRekognitionClient(credentialsProvider)

        val sourceImage = Image().apply {
            // If the reference photo is missing, !! throws and the catch below takes the failure
            // path. PNG is lossless, so the quality value 100 has no effect.
            val bitmap = viewModel.photoBitmap.value!!
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            val bitmapByteArray = outputStream.toByteArray()
            val byteBuffer = ByteBuffer.wrap(bitmapByteArray)
            bytes = byteBuffer
        }

        val targetImage = Image().apply {
            val byteArray = photoFile.readBytes()
            val byteBuffer = ByteBuffer.wrap(byteArray)
            bytes = byteBuffer
        }

        val compareFacesRequest = CompareFacesRequest().apply {
            this.sourceImage = sourceImage
            this.targetImage = targetImage
        }

        // This is a blocking request; network and service errors from it are caught below as well.
        val compareFacesResult = rekognitionClient.compareFaces(compareFacesRequest)

        // Results are handled on the main thread because they write MutableState that composables
        // read. The parameter named loadingState receives the integer score.
        if (compareFacesResult.faceMatches.isNotEmpty()) {
            timeoutTimer.cancel()
            withContext(Dispatchers.Main) {
                BestMatchJob(
                    result = compareFacesResult,
                    context = context,
                    viewState = cameraState,
                    scoreState = loadingState,
                    messageState = resultState,
                    doneState = errorState
                )
            }
        } else {
            timeoutTimer.cancel()
            withContext(Dispatchers.Main) {
                CategoryRenderer(context, cameraState, loadingState, resultState, errorState)
            }
        }
    } catch (e: Exception) {
        timeoutTimer.cancel()
        withContext(Dispatchers.Main) {
            FaceCompareFailureJob(context, cameraState, resultState, errorState)
        }
    }
}
