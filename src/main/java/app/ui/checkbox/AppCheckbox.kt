package app.ui.checkbox

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A checkbox in [color]; a change goes to [onCheckedChange] while it is [enabled]. */
@Composable
fun AppCheckbox(modifier: Modifier, checked: Boolean, enabled: Boolean, color: Color, onCheckedChange: (Boolean) -> Unit) {
    Checkbox(checked, onCheckedChange, modifier, enabled, CheckboxDefaults.colors(checkedColor = color, disabledCheckedColor = color))
}
