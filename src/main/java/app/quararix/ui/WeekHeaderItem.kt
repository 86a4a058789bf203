/*
 * Draws a loading placeholder row for a lazy list: seven shimmer boxes share the container width
 * with fixed spacers between them, and a divider goes below.
 */
package app.quararix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui5.StaffUi
import skeleton.ShimmerBox
import app.ui.theme.AppColors

/** Row of seven placeholder day cells followed by a divider. */
class WeekHeaderItem(
    private val horizontalPadding: Dp,
    private val containerWidth: Dp,
    private val leftInset: Dp,
    private val rightInset: Dp,
    private val dividerSpacing: Dp,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        renderPlaceholder(Modifier) {
            Row(
                modifier = Modifier
                    .background(AppColors.rowBackground, RectangleShape)
                    .padding(horizontalPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The inclusive range 0..6 yields seven day cells, matching the seven cells of a
                // real week row.
                for (dayIndex in 0..6) {
                    // Width is (containerWidth - leftInset - rightInset) / 7 passed as a raw float
                    // via .value. For example, 360 - 12 - 12 = 336 gives 48. The height of 55
                    // matches the real shift cells.
                    ShimmerBox(
                        null, width = ((containerWidth - leftInset - rightInset) / 7).value, height = 55f
                    )
                    // Only the seventh cell gets no spacer after it, giving six gaps.
                    if (dayIndex != 6) Spacer(Modifier.width(dividerSpacing))
                }
            }
        }
        // The divider sits outside the placeholder block, so it is drawn below the row rather than
        // inside it.
        StaffUi.Divider()
    }
}
