package fields

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/**
 * A selector over [options]: a box that shows the option at [selected]; a tap opens the list of
 * options (in [menuModifier]) and picking one hands its index to [onSelect]. [borderColor] 0
 * (the default, bit 4 of [defaults]) draws the app's border colour. Called with the composer as the
 * compiled screens call it.
 */
fun FieldListRenderer(
    modifier: Modifier, menuModifier: Modifier, borderColor: Long, options: List<*>, selected: Int,
    onSelect: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
) {
    val color = if ((defaults and 4) != 0 || borderColor == 0L) AppColors.border else Color(borderColor.toULong())
    val body: @Composable () -> Unit = {
        val expanded = remember { mutableStateOf(false) }
        Box(
            modifier.border(1.dp, color, RoundedCornerShape(5.dp)).clickable { expanded.value = true },
            contentAlignment = Alignment.CenterStart,
        ) {
            Text(options.getOrNull(selected)?.toString() ?: "", Modifier.padding(horizontal = 8.dp), fontSize = 12.sp)
            DropdownMenu(expanded.value, onDismissRequest = { expanded.value = false }, modifier = menuModifier) {
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(onClick = {
                        expanded.value = false
                        @Suppress("UNCHECKED_CAST")
                        (onSelect as (Any?) -> Unit)(index)
                    }) { Text(option.toString()) }
                }
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, 1)
}
