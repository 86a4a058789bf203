/*
 * Shows an alert dialog with one radio row per role label. The choice lives only in the dialog's
 * own state until the confirm button hands it on; cancel and dismissal pass nothing.
 */
package app.ui.role

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

/**
 * Picks one of [roles] (labels), [currentRole] first selected: [positiveText] hands the picked one to
 * [onSelect], [negativeText] calls [onCancel], a tap outside [onDismiss] when [dismissible].
 */
@Composable
fun RoleSwitchDialog(
    title: String,
    currentRole: String,
    roles: List<String>,
    positiveText: String,
    negativeText: String,
    dismissible: Boolean,
    onSelect: (String) -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Keyed on nothing, so currentRole seeds the choice only on first composition, and a later
    // change to it is not picked up while the dialog stays shown.
    val picked = remember { mutableStateOf(currentRole) }
    // With dismissible false, outside taps and back presses are both turned off, so they never
    // reach onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnClickOutside = dismissible, dismissOnBackPress = dismissible),
        title = { Text(title) },
        text = {
            Column {
                // Both the row and its radio button set the choice. Labels are compared as
                // strings, so two equal labels light up together.
                roles.forEach { role ->
                    Row(Modifier.fillMaxWidth().clickable { picked.value = role }, verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = picked.value == role, onClick = { picked.value = role })
                        Text(role)
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = { onSelect(picked.value) }) { Text(positiveText) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(negativeText) } },
    )
}
