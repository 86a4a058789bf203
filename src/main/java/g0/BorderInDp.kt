package g0

import androidx.compose.ui.graphics.Brush

/** A border as the compiled screens hold it: its width [width] in dp and its brush [brush]. */
class BorderInDp(@JvmField val width: Float, @JvmField val brush: Brush)
