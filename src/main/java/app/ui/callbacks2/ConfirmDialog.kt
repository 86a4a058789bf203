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

/**
 * The picker as the leave form calls it: [onConfirm] gets the position of the picked label in
 * [roleNames]; [errorMessage] labels the cancel button, which calls [onConfirmationClick], and a tap
 * outside calls [onAddClick]. The picked label is marked with its radio button ([isShowCheckIcon]).
 */
@Composable
fun ConfirmDialog(
    dialogTitle: String,
    currentUserRole: String,
    roleNames: List<String>,
    confirmText: String,
    errorMessage: String,
    isShowCheckIcon: Boolean = false,
    onConfirm: (Any?) -> Unit,
    onConfirmationClick: () -> Unit,
    onAddClick: () -> Unit,
) = RoleSwitchDialog(dialogTitle, currentUserRole, roleNames, confirmText, errorMessage, true,
    { onConfirm(roleNames.indexOf(it)) }, onConfirmationClick, onAddClick)
