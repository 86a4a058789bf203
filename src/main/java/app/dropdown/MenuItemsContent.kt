/*
 * Provides two row builders for dropdown menus that highlight the row at selectedIndex with
 * SelectedBackground. The first builder wraps its rows in a Column, disables and greys out the
 * listed indices, and reports both index and text. The second builder reports only the index and
 * also collapses the expanded state. Both builders clear usePopupGrid after a click.
 */
package app.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.theme.AppColors.DropdownBackground as MenuBackground
import app.ui.theme.AppColors.selectedBackground as SelectedBackground

// Items listed inside an animated section; indices in [items] are shown disabled.
@Composable
fun MenuItemsContent(
    options: List<String>,
    items: List<Int>,
    selectedIndex: Int,
    onToggle: (Int, String) -> Unit,
    usePopupGrid: MutableState<Boolean>
) {
    // The Column stacks the rows when they are placed inside an AnimatedVisibility content block.
    Column {
        // A selectedIndex matching no position, such as -1, leaves every row on MenuBackground.
        options.forEachIndexed { index, option ->
            DropdownMenuItem(
                onClick = {
                    onToggle(index, option)
                    usePopupGrid.value = false
                },
                modifier = Modifier.background(
                    if (selectedIndex == index) SelectedBackground else MenuBackground,
                    RectangleShape
                ),
                enabled = !items.contains(index)
            ) {
                // The same items list is passed on, so a disabled row is also drawn in
                // DisabledText.
                DropdownItemContent(option, items, index)
            }
        }
    }
}

// Items listed directly inside a dropdown menu.
@Composable
fun MenuItemsContent(
    items: List<String>,
    selectedIndex: Int,
    onToggle: (Int) -> Unit,
    usePopupGrid: MutableState<Boolean>,
    expanded: MutableState<Boolean>
) {
    // A click runs onToggle first, then clears usePopupGrid and expanded, so the menu closes after
    // the selection is reported.
    items.forEachIndexed { index, item ->
        DropdownMenuItem(
            onClick = {
                onToggle(index)
                usePopupGrid.value = false
                expanded.value = false
            },
            modifier = Modifier.background(
                if (selectedIndex == index) SelectedBackground else MenuBackground,
                RectangleShape
            )
        ) {
            Text(item)
        }
    }
}
