package dropdown

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable

/** A form's choice of one of [options] (this piece exists nowhere; a plain one): a tap opens the list, and a pick goes to [onOptionSelected]. */
@Composable
fun DropdownField(modifier: Modifier, isRequired: Boolean, menuModifier: Modifier, enabled: Boolean, options: List<String>, title: String, selectedOption: String, onOptionSelected: (String) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    Box(modifier.clickable(enabled = enabled) { expanded.value = true }) {
        OutlinedTextField(selectedOption, {}, enabled = false, readOnly = true, label = { Text(if (isRequired) "$title *" else title) })
        DropdownMenu(expanded.value, { expanded.value = false }, menuModifier) {
            options.forEach { option ->
                DropdownMenuItem({ expanded.value = false; onOptionSelected(option) }) { Text(option) }
            }
        }
    }
}
