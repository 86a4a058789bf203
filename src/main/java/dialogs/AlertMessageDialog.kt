package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.wallet.ui2.AlertDialog

/**
 * The message dialog as the voucher details name it, drawn by the shared [AlertDialog]: [title] under
 * its [icon] and [confirmText]'s lone button, which calls [onConfirm]. It has no dismiss action (a
 * tap outside leaves it open); [showDismissButton] is handed on as the shared dialog's dismissible.
 */
@Composable
fun AlertMessageDialog(title: String, icon: Painter, confirmText: String, showDismissButton: Boolean, onConfirm: () -> Unit) =
    AlertDialog(title = title, message = "", showIcon = true, icon = icon, positiveButtonLabel = confirmText,
        dismissible = showDismissButton, onConfirm = onConfirm)
