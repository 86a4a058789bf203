/*
 * Draws a Material check box at a set size whose frame colour is the same whether checked or
 * unchecked, with optional colours for the tick and the disabled state.
 */
package app.timesheet.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * The JVM name keeps this function callable as SelectableCheckboxKt.SelectableCheckbox, which is
 * how TimesheetUiCalls reaches it.
 */
@JvmName("SelectableCheckbox")
@Composable
fun SelectableCheckbox(
    modifier: Modifier = Modifier,
    size: Dp = 24.dp,
    checked: Boolean,
    enabled: Boolean = true,
    borderColor: Color,
    activeColor: Color? = null,
    inactiveColor: Color? = null,
    onCheckedChanged: (Boolean) -> Unit,
) {
    // size is applied after the caller's modifier; inactiveColor colours the tick (else the theme
    // background), and activeColor the disabled state (else borderColor).
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChanged,
        modifier = modifier.size(size),
        enabled = enabled,
        colors = CheckboxDefaults.colors(
            checkedColor = borderColor,
            uncheckedColor = borderColor,
            checkmarkColor = inactiveColor ?: AppColors.background,
            disabledColor = activeColor ?: borderColor,
        )
    )
}
