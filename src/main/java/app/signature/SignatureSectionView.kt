package app.signature

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.attachment.SessionStore
import app.types.DocumentType2
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import helpers.LoadingSpinner

/**
 * The profile screen's last page: the staff member's signature, the image just picked, else the
 * signatures on file (the given ones, else the profile's signature attachment), else a note that
 * there is none; a control picks an image ([onPick]) and another clears a picked one ([onClear]).
 * Its JVM form is SignatureSection(ScrollState, Context, boolean, StaffProfile, List, Bitmap,
 * Function1, SessionStore, boolean, Object, Function1, Function0, Function0, Composer, int);
 * SignatureSectionKt (Java) calls it so.
 */
@JvmName("SignatureSection")
@Composable
fun SignatureSection(
    scroll: ScrollState,
    context: Context,
    hasSignature: Boolean,
    profile: StaffProfile,
    signatures: List<*>,
    bitmap: Bitmap?,
    onSave: (Bitmap) -> Unit,
    sessionStore: SessionStore?,
    isBusy: Boolean,
    launcher: Any?,
    onMessage: (Any?) -> Unit,
    onPick: () -> Unit,
    onClear: () -> Unit,
) {
    val onFile = signatures.filterIsInstance<Attachment>().ifEmpty {
        profile.attachments.filter { it.name.equals(DocumentType2.SIGNATURE.value, true) && it.url.isNotEmpty() }
    }
    Column(Modifier.fillMaxSize().verticalScroll(scroll).padding(15.dp)) {
        Text(stringResource(R.string.signature_title), color = AppColors.textPrimary, fontWeight = FontWeight.Medium)
        if (isBusy) LoadingSpinner(null)
        val imageModifier = Modifier.fillMaxWidth().heightIn(max = 200.dp).padding(top = 10.dp)
        when {
            bitmap != null -> Image(bitmap.asImageBitmap(), null, imageModifier, contentScale = ContentScale.Fit)
            onFile.isNotEmpty() -> onFile.forEach { AsyncImage(model = it.url, contentDescription = null, modifier = imageModifier, contentScale = ContentScale.Fit) }
            else -> Text(stringResource(R.string.signature_read_only), Modifier.padding(top = 10.dp), color = AppColors.textSecondary)
        }
        Row(Modifier.padding(top = 10.dp)) {
            TextButton(onClick = onPick, enabled = !isBusy) { Text(stringResource(R.string.signature_hint_tap)) }
            if (bitmap != null) TextButton(onClick = onClear, enabled = !isBusy) { Text(stringResource(R.string.reset)) }
        }
    }
}
