package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

/** The message dialog as the leave form names it: [errorMessage] with the [confirm] icon; [confirmText]'s button calls [onConfirm]. */
@Composable
fun MessageDialog(confirmText: String, errorMessage: String, onConfirm: () -> Unit, confirm: Painter) =
    app.ui.dialog.MessageDialog(errorMessage, confirm, confirmText, onConfirm)
