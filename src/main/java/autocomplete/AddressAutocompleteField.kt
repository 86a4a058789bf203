package autocomplete

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupProperties
import textfield.FormTextField

/**
 * The candidate profile form's address field: the form's text field holding [value], each change
 * handed to [onValueChange], and while [expanded] the address [suggestions] under it, one picked
 * becoming the value; a tap outside them calls [onDismissRequest].
 */
@Composable
fun AddressAutocompleteField(
    modifier: Modifier,
    menuModifier: Modifier,
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    suggestions: List<String>,
) {
    Box {
        FormTextField(modifier, label, value = value, onValueChange = onValueChange)
        DropdownMenu(expanded && suggestions.isNotEmpty(), onDismissRequest, menuModifier, properties = PopupProperties(focusable = false)) {
            for (suggestion in suggestions) {
                DropdownMenuItem(text = { Text(suggestion) }, onClick = { onValueChange(suggestion); onDismissRequest() })
            }
        }
    }
}
