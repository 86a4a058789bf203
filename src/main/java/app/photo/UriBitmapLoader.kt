/*
 * Loads a downsampled bitmap from the file behind request.uri, passes the result of compressing it
 * at quality 50 to holder.navigation, then reports true to onLoaded.
 */
package app.photo

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.attachment.AttachmentFileUtils
import app.roster.RosterViewModel
import app.util.ImageSource
import java.io.File

class UriBitmapLoader(
    private val request: ImageSource,
    private val holder: RosterViewModel,
    private val onLoaded: (Boolean) -> Unit
) {

    fun load() {

        val file = File(request.uri?.path.orEmpty())

        val raw: Bitmap = BitmapFactory.decodeFile(
            file.path,
            AttachmentFileUtils.downsampleOptions
        )

        val compressed = AttachmentFileUtils.compressBitmapToFile(
            raw,
            file,
            50
        )

        // The view model gets the image before onLoaded fires.
        holder.navigation(compressed)
        onLoaded(true)
    }
}
