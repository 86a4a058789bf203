/*
 * Draws a small centered tile: an icon from a drawable resource, 35dp square, above a single-line
 * label, in a full-width column with 8dp padding. InfoRowContent holds the label, icon and
 * selection flag, and its invoke lays them out, drawing the icon through the private IconImage
 * helper. The same isSelected flag goes through withFlag to both the icon and the label, so they
 * always change together.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.ui.common.shimmer as withFlag

class InfoRowContent (
    private val label: String,
    private val iconRes: Int,
    private val isSelected: Boolean
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is looked up by resource id on each composition and fixed at 35dp by 35dp.
            IconImage(
                painter = painterResource(iconRes),
                modifier = Modifier.size(35.dp).withFlag(isSelected),
            )

            Spacer(modifier = Modifier.size(5.dp))

            // maxLines = 1 keeps every tile one text line tall, so a longer label is cut off
            // rather than wrapped.
            Text(
                modifier = Modifier.withFlag(isSelected),
                text = label,
                maxLines = 1,
                style = Typography.textStyle11OnSurfaceMedium(currentComposer)
            )
        }
    }
}

/** The tile's icon as its image, with no description (the label beside it names it). */
@Composable
private fun IconImage(painter: Painter, modifier: Modifier) {
    Image(painter = painter, contentDescription = null, modifier = modifier)
}
