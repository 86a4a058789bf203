package placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppColors

/**
 * One grey bar of a loading placeholder, width by height, standing where a line of content will
 * show once it has loaded.
 */
/** The bar in the compiled call form (modifier or null, width and height in dp), for Kotlin callers that hold a composer. */
@JvmName("callPlaceholderLine")
fun PlaceholderLine(modifier: Modifier?, width: Float, height: Float, composer: Composer, changed: Int, defaults: Int) {
    val body: @Composable () -> Unit = { PlaceholderLine(modifier ?: Modifier, width.dp, height.dp) }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, 1)
}

@Composable
@JvmName("PlaceholderLine")
fun PlaceholderLine(modifier: Modifier = Modifier, width: Dp, height: Dp) {
    Box(modifier.size(width, height).background(AppColors.placeholder))
}
