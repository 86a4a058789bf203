package app.ui.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.wallet.ui2.AlertDialog

/**
 * The source forms that callers import from app.ui.dialog; UiHelpers holds their compiled forms,
 * whose last Int is the defaults mask (32: no title; 4: the default toast colour).
 */
fun createMessageDialog(
    positiveButtonText: String,
    onPositiveAction: () -> Any?,
    message: String,
    title: String = "",
): ConfirmDialog = UiHelpers.createMessageDialog(positiveButtonText, { onPositiveAction() }, message, title, 0)

/** A short toast near the top of the screen, in the app's toast card and its default colour. */
fun Context.showToast(message: String) = UiHelpers.showToast(4, this, message)

/** A message with its icon and one button, [title] its label; the button and a dismiss call [onDismiss]. */
@Composable
fun MessageDialog(message: String, icon: Painter, title: String, onDismiss: () -> Unit) {
    AlertDialog(onDismiss = onDismiss, message = message, icon = icon, positiveButtonLabel = title, onConfirm = onDismiss)
}
