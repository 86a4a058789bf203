package app.ui.error

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** An error [message] under [icon], closed by its button [buttonText] or a tap outside ([onDismiss]). */
@Composable
fun ErrorDialog(message: String, icon: Painter, buttonText: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(icon, contentDescription = null) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(buttonText) } },
    )
}
