package app.ui.controls

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The checkboxes of list rows (a manager's pending claim row in app.claims.FilterItemContent). */
object Checkboxes {
    /** A checkbox in [checkedColor] when checked; with no [onCheckedChange] it only shows the state. */
    @Composable
    fun checkboxOrNull(
        modifier: Modifier,
        checked: Boolean,
        checkedColor: Color,
        onCheckedChange: ((Boolean) -> Unit)?,
    ) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = modifier,
            colors = CheckboxDefaults.colors(checkedColor = checkedColor),
        )
    }
}
