package app.ui.components

import androidx.compose.runtime.Composable
import skeleton.ShimmerBox

/**
 * A loading bar of [width] by [height] dp, the app's shimmer block (ShimmerBox), as the chat
 * bot's skeleton rows lay out their lines.
 */
@Composable
fun Divider(width: Float, height: Float) {
    ShimmerBox(null, width, height)
}
