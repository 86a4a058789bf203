package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import skeleton.ShimmerBox

/** A loading placeholder block of width by height (the app's shimmer, skeleton.ShimmerBox). */
@Composable
fun LoadingSkeleton(modifier: Modifier = Modifier, width: Dp, height: Dp) {
    ShimmerBox(modifier, width.value, height.value)
}
