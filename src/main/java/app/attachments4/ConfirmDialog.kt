package app.attachments4

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lordazo.R

/**
 * The dialog that a request's error slot shows: while show is true, an error dialog whose OK
 * button (and a tap outside it) runs onConfirm.
 * Its JVM form is showConfirmDialog(boolean, Function0, Composer, int); AttachmentHelpers (Java)
 * calls it so.
 */
@JvmName("showConfirmDialog")
@Composable
fun showConfirmDialog(show: Boolean, onConfirm: () -> Unit) {
    if (show) {
        AlertDialog(
            onDismissRequest = onConfirm,
            title = { Text(stringResource(R.string.error)) },
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) } },
        )
    }
}
