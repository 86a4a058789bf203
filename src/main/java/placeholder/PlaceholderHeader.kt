package placeholder

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The loading stand-in of a list's header row (a field beside a selector): two bars, each 45% of
 * screenWidth wide and height tall, 10 dp apart.
 */
@Composable
@JvmName("PlaceholderHeader")
fun PlaceholderHeader(modifier: Modifier = Modifier, screenWidth: Dp, height: Dp) {
    Row(modifier) {
        PlaceholderLine(width = screenWidth * 0.45f, height = height)
        Spacer(Modifier.width(10.dp))
        PlaceholderLine(width = screenWidth * 0.45f, height = height)
    }
}
