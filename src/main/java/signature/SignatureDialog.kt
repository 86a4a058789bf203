package signature

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.signature.LayoutDrawSignatureInflater
import app.signature.SignatureClickListener
import app.ui.theme.Typography
import com.lordazo.R

/**
 * The signature pad in a dialog (layout_draw_signature): the pad starts with bitmap when one was
 * drawn before; reset clears it (then onClear), submit hands the drawn signature to onSave, and an
 * empty pad asks to sign instead. onSubmit hears each submit, with whether the pad held a
 * signature. Back and a tap outside dismiss it (onDismiss) only when cancellable.
 */
@Composable
fun SignatureDialog(
    context: Context,
    cancellable: Boolean,
    onDismiss: () -> Unit,
    onClear: (() -> Unit)?,
    bitmap: Bitmap?,
    onSave: (Bitmap) -> Unit,
    @Suppress("UNUSED_PARAMETER") onUnderstandConditionsCheck: (Boolean) -> Unit,
    onSubmit: (Boolean) -> Unit,
) {
    val binding = remember { LayoutDrawSignatureInflater.invoke(LayoutInflater.from(context), null, false) }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress = cancellable, dismissOnClickOutside = cancellable)) {
        Surface {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(stringResource(R.string.signature_title), style = Typography.buttonStyle(currentComposer))
                AndroidView(factory = {
                    bitmap?.let { binding.pad.signatureBitmap = it }
                    val submit = SignatureClickListener(
                        binding,
                        { Toast.makeText(context, context.getString(R.string.signature_hint_tap), Toast.LENGTH_SHORT).show() },
                        onSave,
                    )
                    binding.btnCreate.setOnClickListener { view -> onSubmit(!binding.pad.isEmpty); submit.onClick(view) }
                    binding.btnClear.setOnClickListener { binding.pad.clear(); onClear?.invoke() }
                    binding.root
                }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
}
