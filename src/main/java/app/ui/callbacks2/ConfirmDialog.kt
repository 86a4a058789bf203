package app.ui.callbacks2

import androidx.compose.runtime.Composable
import app.ui.role.RoleSwitchDialog

/**
 * The role picker as the payslip frame calls it (app.ui.role's RoleSwitchDialog): [onSelect] gets
 * the position of the picked label in [options], as ShiftItemSelectAction reads it.
 */
@Composable
fun ConfirmDialog(
    title: String,
    current: String,
    options: List<String>,
    confirmText: String,
    cancelText: String,
    dismissible: Boolean,
    onSelect: (Any?) -> Any?,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) = RoleSwitchDialog(title, current, options, confirmText, cancelText, dismissible, { onSelect(options.indexOf(it)) }, onCancel, onDismiss)
