package textfield

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import staffprofile.ui.OutlinedTextField

/**
 * The personal details' text field (renderProfileForm): the profile's outlined text field
 * (staffprofile.ui.OutlinedTextField), starred when compulsory, taking edits only when editable.
 */
@Composable
fun ProfileTextField(
    modifier: Modifier,
    label: String,
    isCompulsory: Boolean,
    isEditable: Boolean,
    isError: Boolean,
    value: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(isCompulsory, false, isEditable, isError, false, label, value, modifier, keyboardOptions, onValueChange)
}
