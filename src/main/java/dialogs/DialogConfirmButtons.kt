package dialogs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * The button row at the foot of the app's message dialogs: the confirm button [text] runs
 * [onPrimaryAction] and then, when [shouldCloseOnPrimaryAction], [action] (the dialog's close);
 * with a [secondaryActionText] a second button runs [onSecondaryAction], the close by default.
 * [primaryActionText], when given, labels the confirm button in place of [text].
 */
@Composable
fun DialogConfirmButtons(
    text: String,
    onPrimaryAction: () -> Unit,
    shouldCloseOnPrimaryAction: Boolean,
    action: () -> Unit = {},
    isPrimaryButtonEnabled: Boolean = true,
    secondaryActionText: String? = null,
    onSecondaryAction: () -> Unit = action,
    primaryActionText: String? = null,
) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        if (secondaryActionText != null) {
            TextButton(onClick = onSecondaryAction, modifier = Modifier.weight(1f)) {
                Text(secondaryActionText, color = AppColors.textSecondary)
            }
        }
        TextButton(
            onClick = {
                onPrimaryAction()
                if (shouldCloseOnPrimaryAction) action()
            },
            modifier = Modifier.weight(1f),
            enabled = isPrimaryButtonEnabled,
        ) {
            Text(primaryActionText?.ifEmpty { null } ?: text, color = AppColors.primary)
        }
    }
}
