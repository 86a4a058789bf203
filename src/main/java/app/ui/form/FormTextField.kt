/*
 * Draws a full-width outlined password field that the caller controls: it shows value and reports
 * each edit to onValueChange, keeping no text of its own.
 */
package app.ui.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/** A form's one-line password field under its [label]; each edit goes to [onValueChange]. */
@Composable
fun FormTextField(label: String, value: String, enabled: Boolean = true, onValueChange: (String) -> Unit) {
    // PasswordVisualTransformation hides every character while value keeps the real text, and
    // singleLine keeps the field to one line.
    OutlinedTextField(
        value, onValueChange, Modifier.padding(horizontal = 15.dp, vertical = 8.dp).fillMaxWidth(),
        enabled = enabled, label = { Text(label) }, singleLine = true, visualTransformation = PasswordVisualTransformation(),
    )
}
