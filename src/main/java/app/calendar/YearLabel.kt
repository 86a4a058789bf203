/*
 * Shows a year number as text. It uses the larger surface style when that year equals the selected
 * date's year and the smaller primary style otherwise. Mode 0 and every other mode apply the same
 * test, so only the year comparison affects the style. The text is read from selectedDate.value
 * during composition, so it recomposes when that state changes.
 */
package app.calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import java.time.LocalDate
import app.ui.theme.Typography

internal class YearLabel(
    private val year: Int,
    private val mode: Int,
    private val selectedDate: MutableState<LocalDate>
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        with(scope) {
            val style = when (mode) {
                0 -> {
                    if (year == selectedDate.value.year) {
                        Typography.textStyle18Surface(currentComposer)
                    } else Typography.textStyle14Primary(currentComposer)
                }

                else -> {
                    if (year == selectedDate.value.year) {
                        Typography.textStyle18Surface(currentComposer)
                    } else Typography.textStyle14Primary(currentComposer)
                }
            }
            Text(
                text = year.toString(),
                style = style
            )
        }
    }
}
