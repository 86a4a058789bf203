package app.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import image.NetworkImage

/** An image loaded from [model], its URL; while [showLoading], a placeholder shows until it loads. */
@Composable
fun UrlImage(modifier: Modifier, model: String?, crossfade: Boolean, showLoading: Boolean) {
    NetworkImage(
        modifier = modifier,
        imageUrl = model,
        crossfade = crossfade,
        isCircular = false,
        showPlaceholder = showLoading,
        showShimmer = showLoading,
        contentScale = ContentScale.Crop,
    )
}
