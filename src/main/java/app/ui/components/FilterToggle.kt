package app.ui.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The filter button of a date-range row: a click hands the caller the new selection (the opposite
 * of selected). Unselected, the icon is drawn faded.
 */
@Composable
fun FilterToggle(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean = true,
    tint: Color,
    onClick: (Boolean) -> Unit
) {
    IconButton(onClick = { onClick(!selected) }, modifier = modifier, enabled = enabled) {
        Icon(
            Icons.Filled.List,
            contentDescription = null,
            tint = if (selected) tint else tint.copy(alpha = 0.5f)
        )
    }
}
