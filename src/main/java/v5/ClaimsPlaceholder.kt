/*
 * Draws one row of placeholder shapes: a 32 dp circle with a short bar on the left and a wider bar
 * on the right.
 */
package v5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.placeholder.ShimmerCircle
import placeholder.PlaceholderLine as ShimmerBox

@Composable
fun ClaimsPlaceholder() {
    // Bar widths scale with the screen width in dp; on a 360 dp screen the left bar is 108 dp and
    // the right bar 144 dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    Column {
        // fillMaxSize lets the row span the width, so SpaceBetween pushes the circle group to the
        // start and the wider bar to the end.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.padding(start = 15.dp, top = 22.dp, bottom = 22.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerCircle(size = 32.dp)
                ShimmerBox(modifier = Modifier.padding(start = 10.dp), width = screenWidth * 0.3f, height = 22.dp)
            }
            ShimmerBox(modifier = Modifier.padding(end = 15.dp), width = screenWidth * 0.4f, height = 22.dp)
        }
    }
}
