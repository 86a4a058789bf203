package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.PasswordVisualTransformation

/**
 * A dialog that asks for one hidden entry (the profile's password prompt): the icon, title and
 * message over the field; confirm hands the entry to onConfirm, dismiss calls onDismiss.
 */
@Composable
fun TextInputDialog(
    title: String,
    iconRes: Int,
    message: String,
    confirmText: String,
    dismissText: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    var text by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Icon(painterResource(iconRes), contentDescription = null) },
        title = { Text(title) },
        text = {
            OutlinedTextField(text, { text = it }, label = { Text(message) }, singleLine = true,
                visualTransformation = PasswordVisualTransformation())
        },
        confirmButton = { TextButton(onClick = { onConfirm(text) }) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
    )
}
