package app.ui.image

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import image.NetworkImage as LoadedImage

/** The images that the staff screens load from a URL (a quiz option's picture). */
object SessionStoreIcon {
    /**
     * imageUrl loaded into modifier's bounds, clipped to a circle with isCircle and outlined with
     * hasBorder; a placeholder shows while it loads or where it fails.
     */
    @Composable
    fun NetworkImage(
        modifier: Modifier,
        placeHolder: Int,
        imageUrl: String,
        isCircle: Boolean,
        hasBorder: Boolean,
        measureScreenType: Boolean,
        contentScale: ContentScale,
    ) {
        val bordered = if (hasBorder) modifier.border(1.dp, AppColors.Border, if (isCircle) CircleShape else RoundedCornerShape(5.dp)) else modifier
        LoadedImage(bordered, imageUrl, crossfade = true, isCircular = isCircle, showPlaceholder = true, showShimmer = true, contentScale = contentScale)
    }
}
