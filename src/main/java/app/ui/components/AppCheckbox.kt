package app.ui.components

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A checkbox filled with checkedColor and ticked in checkmarkColor when checked (also while
 * disabled); a change goes to onCheckedChange while it is enabled.
 */
@Composable
fun AppCheckbox(
    checked: Boolean,
    enabled: Boolean,
    checkedColor: Color,
    checkmarkColor: Color,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Checkbox(
        checked, onCheckedChange, modifier, enabled,
        CheckboxDefaults.colors(
            checkedColor = checkedColor, checkmarkColor = checkmarkColor, uncheckedColor = checkedColor,
            disabledCheckedColor = checkedColor,
        ),
    )
}
