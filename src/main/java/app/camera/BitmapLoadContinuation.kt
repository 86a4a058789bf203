/*
 * Runs as a suspend block in a coroutine scope. It decodes the image at the path taken from source
 * using the shared downsampling options. It then passes the bitmap and the same file to
 * AttachmentFileUtils.compressBitmapToFile with the value 80, rotates the bitmap that call
 * returns, and stores the result in bitmapState before setting loadingState.
 */
package app.camera

import D.V_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.attachment.AttachmentFileUtils
import java.io.File
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Loads the saved photo, compresses it, rotates it by 270 degrees and publishes it.
class BitmapLoadContinuation(
    val source: V_2,
    val bitmapState: MutableState<Bitmap?>,
    val loadingState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = File(source.a?.path ?: "")
        val original: Bitmap = BitmapFactory.decodeFile(file.getPath(), AttachmentFileUtils.downsampleOptions)
        val resized = AttachmentFileUtils.compressBitmapToFile(original, file, 80)
        val androidRotation = 270.0f
        val matrix = Matrix()
        matrix.postRotate(androidRotation)
        // createBitmap with filter true applies the matrix, so a 400x300 result is published as
        // 300x400. The angle is fixed and does not come from any orientation data in the file.
        bitmapState.setValue(Bitmap.createBitmap(resized, 0, 0, resized.getWidth(), resized.getHeight(), matrix, true))
        // Set only after bitmapState holds the rotated bitmap, so observers of this flag find the
        // image already published.
        loadingState.setValue(true)
    }
}
