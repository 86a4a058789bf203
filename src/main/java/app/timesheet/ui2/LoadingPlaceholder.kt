/*
 * Draws a loading skeleton row: four bars of text height on the app background, sized from the
 * screen width rather than from the space the row is given.
 */
package app.timesheet.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import placeholder.PlaceholderLine

// Moved out whole of TimesheetUi.kt (which is left out): the notifications list's loading rows draw it.

@Composable
fun LoadingPlaceholder(modifier: Modifier = Modifier) {
    val configuration = LocalConfiguration.current
    // Widths come from the whole screen, so on a 360dp screen the bars are 252, 180, 144 and
    // 288dp.
    val screenWidth = configuration.screenWidthDp.toFloat()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.background, RectangleShape)
    ) {
        // The 20dp side padding is not taken off the bar widths, so the 80% bar fits only while
        // the screen is at least 200dp wide (0.8 × 200 + 40 = 200).
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 15.dp)
        ) {
            PlaceholderLine(
                width = (screenWidth * 0.7f).dp,
                height = 18.dp
            )

            // Each bar after the first sits 3dp below the one before it.
            PlaceholderLine(
                modifier = Modifier.padding(top = 3.dp),
                width = (screenWidth * 0.5f).dp,
                height = 18.dp
            )

            PlaceholderLine(
                modifier = Modifier.padding(top = 3.dp),
                width = (screenWidth * 0.4f).dp,
                height = 18.dp
            )

            PlaceholderLine(
                modifier = Modifier.padding(top = 3.dp),
                width = (screenWidth * 0.8f).dp,
                height = 18.dp
            )
        }
    }
}
