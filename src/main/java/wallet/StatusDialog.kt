/*
 * Shows a description and one icon-and-text button in a Material AlertDialog, and leaves closing
 * it to the caller.
 */
package wallet

import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** A dialog that tells how a request ended; its one button closes it through actionClose. */
@Composable
fun StatusDialog(description: String, buttonIcon: Painter, buttonText: String, actionClose: () -> Unit) {
    // A tap outside the dialog, the back key and the button all go to actionClose. The dialog
    // stays up until the caller stops showing it.
    AlertDialog(
        onDismissRequest = actionClose,
        text = { Text(description) },
        confirmButton = {
            TextButton(onClick = actionClose) {
                // No content description, because the text beside the icon already labels the
                // button.
                Icon(buttonIcon, null, Modifier.size(18.dp))
                Text(buttonText)
            }
        },
    )
}
