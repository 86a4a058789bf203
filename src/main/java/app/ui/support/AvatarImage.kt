package app.ui.support

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.attachment.SessionStore
import image.NetworkImage

/**
 * A profile picture of a list row (app.claims.FilterItemContent's claim and associate rows),
 * loaded from [url] through [NetworkImage], a grey placeholder where there is none. With
 * [clickable] a tap hands the url to [onClick]. [session] and [enabled] are the claim row's:
 * the picture's url is public, so the loader doesn't need the session.
 */
@Composable
fun AppHelpers.Companion.avatarImage(
    modifier: Modifier,
    url: String,
    session: SessionStore? = null,
    enabled: Boolean = true,
    circular: Boolean = true,
    clickable: Boolean = false,
    onClick: (String) -> Unit = {},
) {
    NetworkImage(
        modifier = if (clickable && enabled) modifier.clickable { onClick(url) } else modifier,
        imageUrl = url,
        crossfade = true,
        isCircular = circular,
        showPlaceholder = true,
        showShimmer = true,
        contentScale = ContentScale.Crop,
    )
}
