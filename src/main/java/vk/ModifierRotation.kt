package vk

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate

/** The short form in which the compiled screens rotate a modifier's content by [degrees]. */
object ModifierRotation {

    @JvmStatic
    fun rotated(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
