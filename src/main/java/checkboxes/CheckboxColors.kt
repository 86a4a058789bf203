package checkboxes

import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A checkbox's colours from its checked box, unchecked border and check mark colours, each a
 * packed Long. Its JVM form is colors(long, long, long, Composer, int); CheckboxDefaults (Java)
 * calls it so.
 */
@JvmName("colors")
@Composable
fun checkboxColors(checkedColor: Long, uncheckedColor: Long, checkmarkColor: Long): CheckboxColors =
    androidx.compose.material.CheckboxDefaults.colors(
        checkedColor = Color(checkedColor.toULong()),
        uncheckedColor = Color(uncheckedColor.toULong()),
        checkmarkColor = Color(checkmarkColor.toULong()),
    )
