package graphics.canvas

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** The shapes in the short form the compiled screens read: [a] the rectangle. */
object T_2 {
    @JvmField
    val a: Shape = RectangleShape
}
