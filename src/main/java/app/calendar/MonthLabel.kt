/*
 * Shows one month name from a string resource. It uses the larger surface text style when the
 * label's month is the one in the selected date, and the smaller primary style otherwise.
 */
package app.calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.ui.theme.Typography
import androidx.compose.ui.res.stringResource as getStringResource
import java.time.LocalDate

internal class MonthLabel(
    private val labelResId: Int,
    private val month: Int,
    private val selectedDate: MutableState<LocalDate>
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        with(scope) {
            val label = getStringResource(labelResId)
            // The month field is zero-based while monthValue runs 1 to 12. Month 0 is therefore
            // highlighted when the selected date is in January.
            val style = if (month == selectedDate.value.monthValue - 1) {
                Typography.textStyle18Surface(currentComposer)
            } else Typography.textStyle14Primary(currentComposer)
            Text(
                text = label,
                style = style
            )
        }
    }
}
