package appraisal.home

import androidx.compose.runtime.Composable
import app.ui.role.RoleSwitchDialog

/** The list's role picker (app.ui.role's RoleSwitchDialog, which picks one option). */
object ConfirmDialog {
    /**
     * [options] under [title], [subtitle] picked first: [confirmText] calls [onConfirm],
     * [cancelText] and a tap outside [onDismiss].
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun show(
        title: String,
        subtitle: String,
        options: List<String>,
        cancelText: String,
        confirmText: String,
        isSingleSelect: Boolean,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        onSelect: () -> Unit,
    ) = RoleSwitchDialog(title, subtitle, options, confirmText, cancelText, true, { onSelect(); onConfirm() }, onDismiss, onDismiss)
}
