package image

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Loads imageUrl from the network with Coil. isCircular clips it to a circle; showShimmer shows a
 * grey placeholder while it loads, and showPlaceholder shows one where it fails or has no url.
 */
@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    crossfade: Boolean,
    isCircular: Boolean,
    showPlaceholder: Boolean,
    showShimmer: Boolean,
    contentScale: ContentScale
) {
    val placeholder = ColorPainter(AppColors.placeholder)
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(crossfade).build(),
        contentDescription = null,
        modifier = if (isCircular) modifier.clip(CircleShape) else modifier,
        placeholder = if (showShimmer) placeholder else null,
        error = if (showPlaceholder) placeholder else null,
        fallback = if (showPlaceholder) placeholder else null,
        contentScale = contentScale
    )
}
