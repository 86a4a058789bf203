package skeleton

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.common.shimmer

/**
 * A loading placeholder block of [width] by [height] dp that pulses grey (the app's shimmer), in
 * place of a line or badge that hasn't loaded. Its JVM form is ShimmerBox(Modifier, float, float,
 * Composer, int); Effects (Java) calls it so.
 */
@JvmName("ShimmerBox")
@Composable
fun ShimmerBox(modifier: Modifier?, width: Float, height: Float) {
    Box((modifier ?: Modifier).size(width.dp, height.dp).shimmer(true))
}
