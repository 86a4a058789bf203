package app.ui.components.checkbox

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A checkbox in color that calls onClick on a tap (the caller flips checked). */
@Composable
fun SelectableCheckbox(checked: Boolean, color: Color, onClick: () -> Unit) {
    Checkbox(checked = checked, onCheckedChange = { onClick() }, colors = CheckboxDefaults.colors(checkedColor = color))
}
