package app.header

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.attachment.SessionStore
import app.ui.theme.AppColors
import coil.compose.AsyncImage

/**
 * The profile screen's header: the staff member's picture (the one just picked while it uploads,
 * else the one at [url]) and name; a tap on the picture shows it in the sheet ([onViewPhoto]),
 * and an editable picture has two controls, one that picks a new one from the files
 * ([onPickPhoto]) and one that asks the screen for one ([onRequestPhoto]). Its JVM form is
 * ProfileHeader(SessionStore, Bitmap, String, boolean, String, boolean, Function0, Function0,
 * Function0, boolean, Composer, int); ProfileHeaderKt (Java) calls it so.
 */
@JvmName("ProfileHeader")
@Composable
fun ProfileHeader(
    sessionStore: SessionStore?,
    bitmap: Bitmap?,
    url: String,
    compact: Boolean,
    name: String,
    isUploading: Boolean,
    onPickPhoto: () -> Unit,
    onRequestPhoto: () -> Unit,
    onViewPhoto: () -> Unit,
    isEditable: Boolean,
) {
    Row(Modifier.fillMaxWidth().padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(if (compact) 48.dp else 72.dp).clip(CircleShape).background(AppColors.placeholder).clickable { onViewPhoto() }, contentAlignment = Alignment.Center) {
            if (bitmap != null) Image(bitmap.asImageBitmap(), null, Modifier.size(72.dp), contentScale = ContentScale.Crop)
            else AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(72.dp), contentScale = ContentScale.Crop)
            if (isUploading) CircularProgressIndicator(Modifier.size(24.dp))
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            Text(name, color = AppColors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Medium)
            // Plain clickable icons, not buttons: the form's only text-less button is the identity number's eye.
            if (isEditable && !isUploading) Row(Modifier.padding(top = 6.dp)) {
                Icon(Icons.Filled.Edit, null, Modifier.size(24.dp).clickable { onPickPhoto() })
                Spacer(Modifier.width(12.dp))
                Icon(Icons.Filled.Add, null, Modifier.size(24.dp).clickable { onRequestPhoto() })
            }
        }
    }
}
