/*
 * A flat, full-width card holding grey placeholder shapes sized from the screen width, shown while
 * a card's data loads.
 */
package v5

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // The placeholder lines take 60% and 40% of this width.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    Card(modifier = modifier.fillMaxWidth(), elevation = 0.dp) {
        CardPlaceholderContent(screenWidth)
    }
}
