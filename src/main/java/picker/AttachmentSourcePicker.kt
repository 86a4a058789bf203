package picker

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.FileProvider
import app.types.AttachmentSource
import com.lordazo.R
import java.io.File

/**
 * Opens the picker of the attachment source chosen in a source sheet ([AttachmentSource] value),
 * once for each source, through [launcher], whose result handler takes the picked file on. The
 * camera writes its photo to a new cache file shared through the app's ".provider" FileProvider;
 * its uri goes to [onCameraUri] first, as the camera's result carries none. The gallery picks an
 * image, and a document is any file when [allowDocuments], else an image too. The picker closes
 * through [onDismiss] once launched; when no app takes the request, [onError] gets the message.
 */
@Composable
fun AttachmentSourcePicker(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    allowDocuments: Boolean,
    source: String,
    onCameraUri: (Uri) -> Unit,
    onDismiss: () -> Unit,
    onError: (String) -> Unit,
) {
    LaunchedEffect(source) {
        val intent = if (source == AttachmentSource.CAMERA.value) {
            val file = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
            val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            onCameraUri(uri)
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        } else {
            val anyFile = allowDocuments && source == AttachmentSource.DOCUMENT.value
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(if (anyFile) "*/*" else "image/*")
        }
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            onError(context.getString(R.string.no_app_available_to, source))
        }
        onDismiss()
    }
}
