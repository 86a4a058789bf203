package app.ui5

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Small pieces shared by the staff screens.
 */
object StaffUi {

    /** A full-width line between list rows and sections; thickness and colour default to the theme's. */
    @JvmStatic
    @JvmName("Divider")
    @Composable
    fun Divider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerDefaults.Thickness,
        color: Color = DividerDefaults.color,
    ) {
        HorizontalDivider(modifier, thickness, color)
    }

    /** The same line as [Divider]. */
    @JvmStatic
    @JvmName("divider")
    @Composable
    fun divider(
        modifier: Modifier = Modifier,
        thickness: Dp = DividerDefaults.Thickness,
        color: Color = DividerDefaults.color,
    ) {
        Divider(modifier, thickness, color)
    }
}
