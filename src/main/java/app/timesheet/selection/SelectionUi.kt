package app.timesheet.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components.AppCheckBox

/** The select-all check box of a shift's timesheets (ShiftTimesheetItem): the app's check box in [color]. */
object SelectionUi {
    @Composable
    fun SelectableCheckbox(modifier: Modifier, checked: Boolean, color: Color, onCheckedChange: (Boolean) -> Unit) =
        AppCheckBox(modifier, checked, color, onCheckedChange)
}
