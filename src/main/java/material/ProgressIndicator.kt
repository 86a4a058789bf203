package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * Material 3's circular progress indicator with the arguments that the compiled screens pass:
 * colours as their packed Longs, the stroke width in dp as a Float, the cap as its Int. A set bit
 * of [defaults] (0 modifier, 1 color, 2 strokeWidth, 3 trackColor, 4 strokeCap) leaves that
 * parameter at its default. Its JVM form is ProgressIndicator(Modifier, long, float, long, int,
 * int, Composer, int); [ProgressComponents] (Java) calls it so.
 */
@Composable
@JvmName("ProgressIndicator")
fun ProgressIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, defaults: Int) {
    fun given(bit: Int) = (defaults and (1 shl bit)) == 0
    CircularProgressIndicator(
        modifier = if (given(0) && modifier != null) modifier else Modifier,
        color = if (given(1)) Color(color.toULong()) else ProgressIndicatorDefaults.circularColor,
        strokeWidth = if (given(2)) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
        trackColor = if (given(3)) Color(trackColor.toULong()) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
        strokeCap = if (given(4)) listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap] else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
    )
}
