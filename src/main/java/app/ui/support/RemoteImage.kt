package app.ui.support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColors
import coil.compose.AsyncImage
import com.lordazo.R

/**
 * An image loaded from imageUrl with Coil, scaled by scale. isShowDefaultImage shows the default
 * picture while it loads and where the url is empty or fails. A video, audio or file attachment
 * shows its kind's icon instead.
 */
@Composable
fun RemoteImage(
    modifier: Modifier,
    imageUrl: String?,
    isShowDefaultImage: Boolean,
    isVideo: Boolean,
    isAudio: Boolean,
    isFile: Boolean,
    scale: ContentScale
) {
    val kindIcon = when {
        isVideo -> Icons.Filled.PlayCircle
        isAudio -> Icons.Filled.Audiotrack
        isFile -> Icons.Filled.InsertDriveFile
        else -> null
    }
    if (kindIcon != null) {
        Box(modifier = modifier.background(AppColors.placeholder), contentAlignment = Alignment.Center) {
            Icon(kindIcon, contentDescription = null, tint = AppColors.cardBackground)
        }
        return
    }
    val defaultImage = if (isShowDefaultImage) painterResource(R.drawable.baseline_photo_24) else null
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier,
        placeholder = defaultImage,
        error = defaultImage,
        fallback = defaultImage,
        contentScale = scale
    )
}

/**
 * An image loaded from imageUrl with Coil, scaled by contentScale and drawn through colorFilter;
 * the placeholder drawable, when given, shows while it loads and where the url is empty or fails.
 */
@Composable
fun RemoteImage(
    modifier: Modifier,
    imageUrl: String?,
    placeholder: Int? = null,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale
) {
    val placeholderImage = placeholder?.let { painterResource(it) }
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        modifier = modifier,
        placeholder = placeholderImage,
        error = placeholderImage,
        fallback = placeholderImage,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}
