package lk

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import g0.BorderInDp

/** The border that the compiled screens draw: [width] dp of the packed colour [color]. */
object Borders {
    @JvmStatic
    fun stroke(color: Long, width: Float): BorderInDp = BorderInDp(width, SolidColor(Color(color.toULong())))

    /** [modifier] with a border of [width] dp in [brush], following [shape] (lk.ListCalls.border's body). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = modifier.border(width.dp, brush, shape)
}
