package app.util3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import skeleton.ShimmerBox

/**
 * A card's loading form, as UiHelpers' LoadingPlaceholder (left out, see the README) draws it: a
 * title bar and a round badge, then a body line and a 125 dp block, pulsing grey on the card
 * background. The widths follow the screen's: on a 360 dp screen the title is 180 dp wide and the
 * body line 288 dp.
 */
@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    Column(modifier.fillMaxWidth().background(AppColors.cardBackground, RectangleShape)) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
            ShimmerBox(Modifier.padding(20.dp, 15.dp, 10.dp, 15.dp), 0.5f * screenWidth, 20f)
            ShimmerBox(Modifier.padding(20.dp, 15.dp, 10.dp, 15.dp).clip(CircleShape), 20f, 20f)
        }
        ShimmerBox(Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp), 0.8f * screenWidth, 17f)
        ShimmerBox(Modifier.padding(start = 20.dp, end = 20.dp, bottom = 10.dp), screenWidth - 40f, 125f)
    }
}
