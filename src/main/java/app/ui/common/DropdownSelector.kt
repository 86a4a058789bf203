/*
 * Shows a small label over a dropdown of items, and maps between the shown text and its index in
 * items.
 */
package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.dropdown.OptionDropdown
import app.ui.theme.Typography

/**
 * A labelled selector of items showing selectedItem; a picked item goes to onItemSelected, and
 * only while enabled.
 */
@Composable
fun DropdownSelector(
    modifier: Modifier,
    menuModifier: Modifier,
    enabled: Boolean,
    items: List<String>,
    label: String,
    selectedItem: String,
    onItemSelected: (String) -> Unit,
) {
    Column(modifier) {
        Text(label, style = Typography.labelSmall(currentComposer))
        // indexOf gives -1 when selectedItem is not among items. A pick arrives as an index: for
        // example, 1 in ["A", "B"] hands on "B". enabled is not passed to the dropdown; it only
        // gates that hand-off.
        OptionDropdown(
            modifier = Modifier.weight(1f).fillMaxWidth(),
            menuModifier = menuModifier,
            options = items,
            selectedIndex = items.indexOf(selectedItem),
            onOptionSelected = { if (enabled) onItemSelected(items[it]) },
        )
    }
}
