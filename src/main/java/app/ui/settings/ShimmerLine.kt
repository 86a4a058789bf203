package app.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.common.shimmer

/** Heights of the approver rows' loading lines: the level's and the name's. */
val SizeSmall = 12.dp
val PaddingLarge = 20.dp

/** Whether a row's loading lines pulse; the row hands one value to each of its lines. */
@Composable
fun rememberShimmer(): Boolean = remember { true }

/** A loading line of [width] and [height] that pulses while [shimmer] holds. */
@Composable
fun ShimmerLine(width: Dp, height: Dp, shimmer: Boolean) {
    Box(Modifier.size(width, height).shimmer(shimmer, RoundedCornerShape(4.dp)))
}
