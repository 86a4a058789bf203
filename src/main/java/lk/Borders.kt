package lk

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import g0.BorderInDp

/** The border that the compiled screens draw: [width] dp of the packed colour [color]. */
object Borders {
    @JvmStatic
    fun stroke(color: Long, width: Float): BorderInDp = BorderInDp(width, SolidColor(Color(color.toULong())))
}
