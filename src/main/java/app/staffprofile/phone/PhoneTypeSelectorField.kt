package app.staffprofile.phone

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * The staff profile form's pick-one field (StaffProfileContent calls it by this name, beside the
 * phone field click handler of the same name): the selected option under its label; a tap opens
 * the options in a menu of menuModifier's width, led by a search field when searchable, which
 * narrows them to those containing its text, ignoring case. A pick goes to onOptionSelected.
 */
@Composable
fun PhoneTypeSelector(
    modifier: Modifier = Modifier,
    menuModifier: Modifier = Modifier,
    options: List<String>,
    label: String,
    selectedOption: String,
    onOptionSelected: (String) -> Unit,
    isRequired: Boolean = false,
    searchable: Boolean = false,
    searchHint: String = "",
) {
    var expanded by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf("") }
    Box(modifier) {
        OutlinedTextField(
            value = selectedOption,
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(if (isRequired) "$label *" else label) },
            singleLine = true,
        )
        Box(Modifier.matchParentSize().clickable { expanded = true })
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }, modifier = menuModifier) {
            if (searchable) {
                OutlinedTextField(value = query, onValueChange = { query = it }, placeholder = { Text(searchHint) }, singleLine = true)
            }
            options.filter { !searchable || it.contains(query, ignoreCase = true) }.forEach { option ->
                DropdownMenuItem(text = { Text(option) }, onClick = {
                    expanded = false
                    onOptionSelected(option)
                })
            }
        }
    }
}
