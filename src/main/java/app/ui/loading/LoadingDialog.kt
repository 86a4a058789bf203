package app.ui.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** A dialog with a spinner while something loads; [onDismiss], when given, is called on a tap outside. */
@Composable
fun LoadingDialog(modifier: Modifier?, onDismiss: (() -> Unit)?) {
    Dialog(onDismissRequest = { onDismiss?.invoke() }) {
        Box((modifier ?: Modifier).padding(24.dp)) { CircularProgressIndicator() }
    }
}
