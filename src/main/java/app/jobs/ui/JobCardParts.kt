package app.jobs.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * The pieces that JobDetailsContent, the job card, draws and that exist nowhere: the job's banner
 * picture, loaded from [imageUrl] over the [fallback] colour (which shows while it loads, and where
 * there is none), cut to its bounds when [clip].
 */
@Composable
fun showAvatarImage(modifier: Modifier, imageUrl: String?, clip: Boolean, contentScale: ContentScale, fallback: Color) {
    AsyncImage(
        model = imageUrl?.takeIf { it.isNotEmpty() },
        contentDescription = null,
        modifier = (if (clip) modifier.clipToBounds() else modifier).background(fallback),
        contentScale = contentScale,
    )
}

/** An icon drawn from [painter], tinted by [colorFilter]. */
@Composable
fun IconImage(painter: Painter, modifier: Modifier, colorFilter: ColorFilter?) {
    Image(painter = painter, contentDescription = null, modifier = modifier, colorFilter = colorFilter)
}
