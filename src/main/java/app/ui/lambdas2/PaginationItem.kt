/*
 * Draws one numbered step of a horizontal page indicator: a clickable circular badge and, for
 * every step but the last, a connecting bar to the next step. Colours and text style depend on
 * where the step sits relative to currentPage. The first and last steps get outer padding so the
 * row is inset at both ends.
 */
package app.ui.lambdas2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.candidate.ui.LaunchOnIndexAction
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui5.StaffUi

@Composable
fun PaginationItem(
    index: Int,
    itemCount: Int,
    currentPage: Int,
    onPageSelected: LaunchOnIndexAction,
    itemSpacing: Float
) {
    val isFirst = index == 0
    val isLast = index == itemCount - 1

    // With itemCount 1 the single step is both first and last, so it gets 20 dp on each side.
    val startPadding = if (isFirst) 20.dp else 0.dp
    val endPadding = if (isLast) 20.dp else 0.dp
    Row(
        modifier = Modifier.padding(start = startPadding, end = endPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Pages up to the current one get a primary border, pages before it are also filled
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .border(2.dp, if (index <= currentPage) AppColors.primary else AppColors.surface, CircleShape)
                .size(30.dp)
                .background(if (index < currentPage) AppColors.primary else AppColors.pageBackground)
                .clickable { onPageSelected(index) },
            contentAlignment = Alignment.Center
        ) {
            // Labels are one-based, so index 0 shows "1".
            Text(
                text = (index + 1).toString(),
                style = when {
                    // With currentPage 2, indices 0 and 1 use the outline style, index 2 uses the
                    // on-surface style, and index 3 onward use the surface style.
                    index < currentPage -> Typography.textStyle12Outline(currentComposer)
                    index == currentPage -> Typography.textStyle12OnSurface(currentComposer)
                    else -> Typography.textStyle12Surface(currentComposer)
                }
            )
        }
        // The bar after a step is primary only once that step is passed, so the bar leaving the
        // current page stays in the surface colour. Its width is itemSpacing read as dp.
        if (index != itemCount - 1) {
            StaffUi.Divider(
                modifier = Modifier
                    .width(itemSpacing.dp)
                    .background(if (index < currentPage) AppColors.primary else AppColors.surface),
                thickness = 3.dp
            )
        }
    }
}
