package skeleton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * One list row still loading: a placeholder circle and a short bar at the start, and a longer bar
 * at the end, in the placeholder colour. Bar widths follow the screen width (30% and 40%).
 */
@Composable
fun skeletonRow(modifier: Modifier = Modifier) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val bar = RoundedCornerShape(5.dp)
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 22.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(32.dp).background(AppColors.placeholder, CircleShape))
            Box(Modifier.padding(start = 10.dp).size(screenWidth * 0.3f, 22.dp).background(AppColors.placeholder, bar))
        }
        Box(Modifier.size(screenWidth * 0.4f, 22.dp).background(AppColors.placeholder, bar))
    }
}
