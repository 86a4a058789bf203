/*
 * Draws a check box at SelectableCheckbox's defaults, 24dp and enabled, with color as its border
 * whether checked or not; taps pass straight through.
 */
package app.timesheet.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The timesheet rows' check box: [SelectableCheckbox] in [color]. */
@Composable
fun AppCheckbox(modifier: Modifier = Modifier, checked: Boolean, color: Color, onCheckedChange: (Boolean) -> Unit) {
    SelectableCheckbox(modifier = modifier, checked = checked, borderColor = color, onCheckedChanged = onCheckedChange)
}
