package dropdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.ui.dropdown.OptionDropdown
import app.ui.theme.Typography

/**
 * The timesheet form's assignment picker: assignmentCode over the picked jobType; while enabled, a
 * tap lists jobTypes and hands the picked index to navigatorLambda.
 */
@Suppress("LongParameterList")
@Composable
fun ScheduleRowsContentHelper(
    modifier: Modifier,
    menuModifier: Modifier,
    enabled: Boolean,
    jobTypes: List<String>,
    assignmentCode: String,
    jobType: String,
    navigatorLambda: (Int) -> Unit,
) {
    Column {
        Text(assignmentCode, style = Typography.labelSmall(currentComposer))
        if (enabled) {
            OptionDropdown(modifier = modifier, menuModifier = menuModifier, options = jobTypes,
                selectedIndex = jobTypes.indexOf(jobType), onOptionSelected = navigatorLambda)
        } else {
            Text(jobType, Modifier.fillMaxWidth(), style = Typography.labelMedium(currentComposer))
        }
    }
}
