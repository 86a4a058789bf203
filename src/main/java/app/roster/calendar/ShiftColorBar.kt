/*
 * Draws one entry of a day's shift indicator row. Indexes 0 and 1, or any index when count is 3 or
 * less, draw an 8dp colored dot. Its color comes from either the calendar's color list or its
 * non-dropped shifts, depending on hasColor. From index 2 on, when count exceeds 3, a "+N" label
 * replaces the dot.
 */
package app.roster.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.staffroster.domain.model.RosterCalendar

internal class ShiftColorBar(
    private val count: Int,
    private val hasColor: Boolean,
    private val calendar: RosterCalendar?,
) {
    @Composable
    operator fun invoke(it: Int) {
        if (it > 1 && count > 3) {
            // Remaining shifts are summarised as "+N", capped at 9
            val overflowText = "+" + if (count - 2 > 9) 9 else count - 2
            Box(
                modifier = Modifier.size(20.dp, 14.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = overflowText,
                    style = Typography.textStyle10Primary(currentComposer),
                )
            }
        } else {
            val color = shiftColor(it) ?: ""

            Box(
                modifier =
                    Modifier
                        .padding(start = if (it == 0) 0.dp else 3.dp)
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(
                            try {
                                // Any exception from parseColor draws the dot in
                                // AppColors.fallbackShiftColor instead.
                                val parsedColor = android.graphics.Color.parseColor(color)
                                Color(parsedColor)
                            } catch (e: Exception) {
                                AppColors.fallbackShiftColor
                            },
                        ),
            )
        }
    }

    /**
     * Reads from the same list that CalendarDayItem counted for count, so the count and the index
     * refer to one list.
     */
    private fun shiftColor(index: Int): String? =
        if (hasColor) {
            calendar?.color?.get(index)
        } else {
            calendar?.nonDroppedShift?.get(index)?.color
        }
}
