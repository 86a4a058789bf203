package app.ui.common

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import app.ui.theme.AppColors

/**
 * The loading placeholder: while [visible], the node draws a grey block in [shape] (a rectangle
 * when null) that pulses, in place of its content; once loaded it draws its content.
 */
@Composable
@JvmName("shimmer")
fun Modifier.shimmer(visible: Boolean, shape: Shape? = null): Modifier {
    // Once loaded nothing pulses, so no frames are asked for.
    if (!visible) return this
    val transition = rememberInfiniteTransition(label = "shimmer")
    val alpha by transition.animateFloat(
        initialValue = 0.4f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(800), RepeatMode.Reverse),
        label = "shimmer",
    )
    val blockShape = shape ?: RectangleShape
    return drawWithContent {
        drawOutline(blockShape.createOutline(size, layoutDirection, this), AppColors.placeholder, alpha)
    }
}
