package r4

import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Material 3's horizontal divider with the arguments that the compiled screens pass: the
 * thickness in dp as a plain Float, the colour as its packed Long. A set bit of [defaults] (1
 * modifier, 2 thickness, 4 color) leaves that parameter at the divider's default.
 */
@Composable
@JvmName("HorizontalDivider")
fun HorizontalDivider(modifier: Modifier?, thickness: Float, color: Long, defaults: Int) {
    androidx.compose.material3.HorizontalDivider(
        modifier = if ((defaults and 1) == 0 && modifier != null) modifier else Modifier,
        thickness = if ((defaults and 2) == 0) thickness.dp else DividerDefaults.Thickness,
        color = if ((defaults and 4) == 0) Color(color.toULong()) else DividerDefaults.color,
    )
}
