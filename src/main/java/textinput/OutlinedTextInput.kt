/*
 * Wraps Material 3's outlined text field for display only, so callers show a value without
 * handling input.
 */
package textinput

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A read-only outlined field showing value under label. */
@Composable
fun OutlinedTextInput(modifier: Modifier, label: String, value: String) {
    // readOnly blocks typing, so the empty callback only fills the required parameter.
    OutlinedTextField(value = value, onValueChange = {}, modifier = modifier, readOnly = true, label = { Text(label) })
}
