/*
 * Wraps Material 3's outlined text field as a single-line input whose label gets a trailing
 * asterisk when the field is required. The caller owns the text, and each edit goes out through
 * onValueChange.
 */
package app.ui.components.textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An outlined one-line text field under its label, with " *" after a required one's label. */
@Composable
fun OutlinedTextInput(
    modifier: Modifier = Modifier,
    label: String,
    isRequired: Boolean = false,
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit,
) {
    // The field shows value exactly as given, so typed text appears only once the caller passes
    // the edited string back in.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = { Text(if (isRequired) "$label *" else label) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
    )
}
