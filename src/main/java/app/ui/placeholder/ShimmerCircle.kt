package app.ui.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppColors

/**
 * A grey circle of the given size in a loading placeholder, standing where an avatar or an icon
 * will show once the content has loaded.
 */
@Composable
@JvmName("ShimmerCircle")
fun ShimmerCircle(modifier: Modifier = Modifier, size: Dp) {
    Box(modifier.size(size).background(AppColors.placeholder, CircleShape))
}
