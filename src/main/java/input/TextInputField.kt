package input

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line answer field of a form (this piece exists nowhere; a plain one): its [title] as the label, starred when [isRequired]. */
@Composable
fun TextInputField(modifier: Modifier, title: String, isRequired: Boolean, enabled: Boolean, keyboardOptions: KeyboardOptions, value: String, onValueChange: (String) -> Unit) {
    OutlinedTextField(value, onValueChange, modifier, enabled = enabled, label = { Text(if (isRequired) "$title *" else title) }, keyboardOptions = keyboardOptions, singleLine = true)
}
