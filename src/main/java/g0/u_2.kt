package g0

import androidx.compose.ui.graphics.Brush

/** A border as the compiled screens hold it: its width [a] in dp and its brush [b]. */
class u_2(@JvmField val a: Float, @JvmField val b: Brush)
