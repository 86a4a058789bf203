package r5

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/**
 * Foundation's Image of a bitmap without a content description. A set bit of [defaults],
 * numbered by the place of the parameter in Image (2 modifier, 4 contentScale), leaves that
 * parameter at Image's default; the alignment, alpha, colour filter and filter quality stay at
 * theirs.
 */
@Composable
@JvmName("BitmapImage")
fun BitmapImage(bitmap: ImageBitmap, modifier: Modifier?, contentScale: ContentScale?, defaults: Int) {
    Image(
        bitmap,
        null,
        if ((defaults and 4) == 0 && modifier != null) modifier else Modifier,
        contentScale = if ((defaults and 16) == 0 && contentScale != null) contentScale else ContentScale.Fit,
    )
}
