/*
 * Wraps content in a Material Surface that defaults to the theme's medium shape and surface color;
 * the content color follows the container color, and tonalElevation is passed on as the Surface's
 * elevation.
 */
package app.parcel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun CountryTextSection(
    modifier: Modifier = Modifier,
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colors.surface,
    border: BorderStroke? = null,
    tonalElevation: Dp = 1.dp,
    content: @Composable () -> Unit
) {
    // contentColorFor gives the matching on-color for a theme color such as surface; for a color
    // outside the palette it falls back to the current LocalContentColor.
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColorFor(containerColor),
        border = border,
        elevation = tonalElevation,
        content = content
    )
}
