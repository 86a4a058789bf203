package v5

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** The modifier steps in the short form the compiled screens call. */
object a_2 {
    /** [modifier] clipped to [shape]. */
    @JvmStatic
    fun u(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
