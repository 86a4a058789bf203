package qc

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The short form in which the compiled screens call Material's Surface: the modifier, shape,
 * color, content color, border, elevation (dp) and content, then the composer, its changed flags
 * and the defaults mask (8 content color, 16 border, 32 elevation). Goes through [SurfaceCalls].
 */
object Surfaces {
    @JvmStatic
    fun surface(modifier: Modifier, shape: Shape, color: Color, contentColor: Long, border: BorderStroke?, elevation: Float,
          content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) =
        SurfaceCalls.surface(modifier, shape, color.value.toLong(), contentColor, border, elevation, content, composer, changed, defaults)

    /** As the other [surface], the colour packed in a Long and no shape given (null: the rectangle). */
    @JvmStatic
    fun surface(modifier: Modifier, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
          content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int) =
        SurfaceCalls.surface(modifier, shape ?: androidx.compose.ui.graphics.RectangleShape, color, contentColor, border, elevation, content, composer, changed, defaults)
}
