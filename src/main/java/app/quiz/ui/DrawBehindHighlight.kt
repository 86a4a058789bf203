/*
 * Outlines the whole draw area with a 5 dp rounded rectangle in AppColors.color and the given
 * stroke, but only when enabled, not dismissed and active all hold.
 */
package app.quiz.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

class DrawBehindHighlight(
    private val enabled: Boolean,
    private val dismissed: Boolean,
    private val active: Boolean,
    private val stroke: DrawStyle,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (enabled && !dismissed && active) {
            val color = AppColors.color
            // Converting through the scope's density keeps the corner the same physical size on
            // any screen.
            val radius = with(scope) { 5.dp.toPx() }
            scope.drawRoundRect(
                color = color,
                cornerRadius = CornerRadius(radius, radius),
                style = stroke,
            )
        }
    }
}
