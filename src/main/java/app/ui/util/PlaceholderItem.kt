package app.ui.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import skeleton.ShimmerBox

/**
 * The loading form of a list row (a FAQ question while the list loads): a title bar and a shorter
 * line below it, in the app's shimmer.
 */
@JvmName("PlaceholderItem")
@Composable
fun PlaceholderItem(modifier: Modifier?) {
    Column((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 15.dp, vertical = 10.dp)) {
        ShimmerBox(null, 220f, 16f)
        Spacer(Modifier.size(8.dp))
        ShimmerBox(null, 140f, 12f)
    }
}
