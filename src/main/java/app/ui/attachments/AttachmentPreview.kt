/*
 * Shows an attachment as a tappable thumbnail, its name over the bottom-left corner, loaded
 * asynchronously by Coil.
 */
package app.ui.attachments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.lordazo.features.core.domain.model.Attachment
import java.io.File

/** An attachment's picture (its file, else its URL) under its name; a tap hands it to [onClick]. */
@Composable
fun AttachmentPreview(modifier: Modifier, attachment: Attachment, onClick: (Attachment) -> Unit) {
    // The placeholder colour shows behind the image while it loads or if it fails.
    Box(modifier.background(AppColors.placeholder).clickable { onClick(attachment) }, contentAlignment = Alignment.Center) {
        // A non-empty local path wins and loads from disk as a File; an empty path falls back to
        // the URL.
        AsyncImage(model = if (attachment.file.file.isNotEmpty()) File(attachment.file.file) else attachment.url, contentDescription = attachment.name)
        Text(attachment.name, Modifier.align(Alignment.BottomStart), color = AppColors.textPrimary)
    }
}
