package permissiondialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Tells that a permission (appPermission, the platform's name of it) is refused and why it is
 * needed; its button (content) asks for it again.
 */
@Composable
fun PermissionDeniedDialog(
    appPermission: String,
    permissionName: String,
    permissionText: String,
    onDismissCallback: () -> Unit,
    content: @Composable () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissCallback,
        title = { Text(permissionName) },
        text = { Text(permissionText) },
        confirmButton = content,
    )
}
