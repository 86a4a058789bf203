package placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppColors

/**
 * One grey bar of a loading placeholder, width by height, standing where a line of content will
 * show once it has loaded.
 */
@Composable
@JvmName("PlaceholderLine")
fun PlaceholderLine(modifier: Modifier = Modifier, width: Dp, height: Dp) {
    Box(modifier.size(width, height).background(AppColors.placeholder))
}
