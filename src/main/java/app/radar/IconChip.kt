/*
 * Draws a dialog icon as a round 48 dp chip filled with the dialog background colour.
 */
package app.radar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/** A dialog's icon, drawn in a round chip. */
@Composable
fun IconChip(icon: Painter) {
    // Modifier order matters: size, then clip, then background makes the fill circular, and
    // padding comes last so the icon sits 8 dp inside, leaving it 32 dp.
    Image(
        painter = icon,
        contentDescription = null,
        modifier = Modifier.size(48.dp).clip(CircleShape).background(AppColors.dialogBackground).padding(8.dp),
    )
}
