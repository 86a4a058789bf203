package app.dashboard.viewmodel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A settings row's picker (SettingsContent's language and text size): the option at [selectedIndex],
 * in [textColor], which a tap opens on the [options]; a picked option goes to [onOptionSelected] by
 * its index and text.
 */
@Composable
fun SelectionField(
    modifier: Modifier,
    menuModifier: Modifier,
    textColor: Color,
    options: List<String>,
    selectedIndex: Int,
    onOptionSelected: (Int, String) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Box(modifier) {
        Text(
            text = options.getOrElse(selectedIndex) { "" },
            color = textColor,
            textAlign = TextAlign.End,
            modifier = Modifier.fillMaxWidth().clickable { expanded.value = true }.padding(vertical = 8.dp),
        )
        DropdownMenu(expanded.value, { expanded.value = false }, menuModifier) {
            options.forEachIndexed { index, option ->
                DropdownMenuItem(onClick = {
                    expanded.value = false
                    onOptionSelected(index, option)
                }) { Text(option) }
            }
        }
    }
}
