/*
 * Draws a bordered single-line selector that shows the current option and a dropdown arrow, with a
 * menu listing every option. The open or closed flag is local state: a tap on the selector sets
 * it, and picking an item or dismissing the menu clears it. The selection itself stays with the
 * caller, who gets back an index and must pass a new selectedIndex before the shown text changes.
 */
package app.ui.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography

/**
 * A selector showing the option at selectedIndex; a tap opens the options in a menu of
 * menuModifier's width, and picking one hands its index to onOptionSelected.
 */
@Composable
@JvmName("OptionDropdown")
fun OptionDropdown(
    modifier: Modifier,
    menuModifier: Modifier,
    backgroundColor: Color = AppColors.surface,
    options: List<*>,
    selectedIndex: Int,
    onOptionSelected: (Int) -> Unit,
) {
    // remember keeps the open flag across recompositions, and the flag starts closed each time the
    // dropdown enters composition.
    val expanded = remember { mutableStateOf(false) }
    // Border and background share one shape so that their corners match.
    val shape = RoundedCornerShape(5.dp)
    // The selector fills the height that the caller gives, else its content's own (a row gives no bound).
    Box(modifier.height(IntrinsicSize.Min)) {
        Row(
            Modifier
                .border(1.dp, AppColors.border, shape)
                .background(backgroundColor, shape)
                .clickable { expanded.value = true }
                .padding(start = 10.dp)
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An index outside the list shows an empty selector; for example, selectedIndex -1 or
            // options.size makes getOrNull return null, which becomes "". A null option also shows
            // empty here, although the menu lists it as "null".
            Text(
                options.getOrNull(selectedIndex)?.toString().orEmpty(),
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = Typography.textStyle12PrimaryBase(currentComposer)
            )
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = AppColors.primary)
        }
        // The menu height is capped at 235dp and its width comes from menuModifier, so a long
        // option list is limited to that height.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = menuModifier.sizeIn(maxHeight = 235.dp)
        ) {
            // The menu closes before the callback runs, so it is dismissed whatever
            // onOptionSelected does.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(onClick = {
                    expanded.value = false
                    onOptionSelected(index)
                }) {
                    Text(option.toString(), style = Typography.textStyle12PrimaryBase(currentComposer))
                }
            }
        }
    }
}
