/*
 * Wraps Material's Surface so a caller gives only a colour, a shape and content, with the shape
 * falling back to a plain rectangle.
 */
package app.ui.surface

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** A surface of [color] in [shape] holding [content]. */
@Composable
fun ColoredSurface(modifier: Modifier = Modifier, shape: Shape = RectangleShape, color: Color, content: @Composable () -> Unit) {
    // Only these four arguments reach Surface, so elevation, border and content colour stay at
    // Material's own defaults.
    Surface(modifier = modifier, shape = shape, color = color, content = content)
}
