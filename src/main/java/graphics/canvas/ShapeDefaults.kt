package graphics.canvas

import androidx.compose.ui.graphics.Shape

/** The shapes that the compiled screens name through this holder: Compose's rectangle. */
object ShapeDefaults {
    val RectangleShape: Shape = androidx.compose.ui.graphics.RectangleShape
}
