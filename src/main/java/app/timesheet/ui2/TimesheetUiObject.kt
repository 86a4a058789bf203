package app.timesheet.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

/**
 * The timesheet screens' composables under the class name that their callers use (README, "How
 * the build works"): the compiled-form calls, with a composer, hand on to TimesheetUiCalls (Java);
 * Kotlin callers that name their arguments call the composables.
 */
object TimesheetUi {
    /** SelectableCheckbox: size in dp, the border colour as a packed colour, the others boxed. */
    @JvmStatic
    @JvmName("SelectableCheckbox")
    fun SelectableCheckbox(modifier: Modifier?, size: Float, checked: Boolean, enabled: Boolean, borderColor: Long, activeColor: Color?, inactiveColor: Color?, onCheckedChanged: Function1<*, *>, composer: Composer, changed: Int, defaults: Int) {
        TimesheetUiCalls.SelectableCheckbox(modifier, size, checked, enabled, borderColor, activeColor, inactiveColor, onCheckedChanged, composer, changed, defaults)
    }

    /** LoadingPlaceholder: a modifier of null takes the default. */
    @JvmStatic
    fun LoadingPlaceholder(modifier: Modifier?, composer: Composer, changed: Int) {
        TimesheetUiCalls.LoadingPlaceholder(modifier, composer, changed)
    }

    /** A check box in [color] (its border and fill), checked while [isSelected]; a tap hands the new value to [onClick]. */
    @Composable
    fun Checkbox(isSelected: Boolean, enabled: Boolean, color: Color, onClick: (Boolean) -> Any?, modifier: Modifier = Modifier) {
        SelectableCheckbox(modifier = modifier, checked = isSelected, enabled = enabled, borderColor = color, onCheckedChanged = { onClick(it) })
    }

    /**
     * A shift's card on the approval screen (ShiftTimesheetItem): its date and time, and how many
     * associates submitted a timesheet for it.
     */
    @Composable
    fun TimesheetCard(data: TimesheetByShift) {
        Column(Modifier.fillMaxWidth().padding(15.dp, 13.dp)) {
            Text("${data.shiftDate}  ${data.shiftTime}", style = Typography.textStyle14OnSurfaceBase(currentComposer))
            Text("${data.totalAssociatesSubmitted} / ${data.timesheets.size}", color = AppColors.textSecondary)
        }
    }
}
