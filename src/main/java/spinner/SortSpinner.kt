/*
 * Shows the current item over a coloured background and lists every item in a dropdown; choosing
 * one closes the menu and reports its position. Open or closed is local remembered state, so the
 * caller keeps only the selected index and must feed the reported index back for the label to
 * change.
 */
package spinner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * A spinner: shows items[selectedIndex] on a field of color (packed Compose colour; transparent
 * by default); a tap opens a menu of items, menuModifier wide, and picking one hands its index to
 * onValueChange.
 */
@Composable
@JvmName("SortSpinner")
fun SortSpinner(
    modifier: Modifier,
    menuModifier: Modifier,
    color: Long = 0L,
    items: List<String>,
    selectedIndex: Int,
    onValueChange: (Int) -> Unit,
) {
    // Remembered so the menu stays open across recompositions; it starts closed.
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .background(Color(color.toULong()))
                .clickable { expanded.value = true }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An index outside items, such as -1 before anything is chosen, shows an empty label
            // instead of throwing.
            Text(text = items.getOrElse(selectedIndex) { "" }, color = AppColors.textPrimary)
            Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = AppColors.primary)
        }
        // Dismissing only closes the menu and never calls onValueChange.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }, modifier = menuModifier) {
            // The index reported is the position in items, so duplicate strings stay
            // distinguishable.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { Text(item) },
                    onClick = {
                        expanded.value = false
                        onValueChange(index)
                    },
                )
            }
        }
    }
}
