package app.leave2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

// The modifier is accepted but not applied; the layout always fills the width.
@Composable
fun ResponsiveContainer(modifier: Modifier = Modifier) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.toFloat()

    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The factor 1f keeps the spacer at the full screen width, for example 360 dp on a 360
        // dp wide screen.
        val maxWidth = (screenWidth * 1f).dp
        Spacer(modifier = Modifier.width(maxWidth))
    }
}

/**
 * The container in its compiled call form, (modifier, composer, changed), as the pelvivan lists'
 * empty row (app.pelvivan.ui2.EmptyItemContent) names it. Kotlin can't hand a composer to a
 * composable; LeaveCalls does.
 */
fun WidthAwareBox(modifier: Modifier?, composer: Composer, changed: Int) = LeaveCalls.responsiveContainer(modifier, composer, changed)
