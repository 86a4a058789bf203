package s0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The rounded shapes that the compiled screens use: [circle] a circle, [rounded] corners of radius dp. */
object RoundedShapes {
    @JvmField
    val circle: RoundedCornerShape = CircleShape

    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /**
     * Corners of topStart, topEnd and bottomEnd dp, bottomStart square; a set bit of [defaults]
     * (1 topStart, 2 topEnd, 4 bottomEnd) leaves that corner square too (a sheet's top corners).
     */
    @JvmStatic
    fun withSquareBottomStart(defaults: Int, topStart: Float, topEnd: Float, bottomEnd: Float): RoundedCornerShape = RoundedCornerShape(
        if (defaults and 1 == 0) topStart.dp else 0.dp,
        if (defaults and 2 == 0) topEnd.dp else 0.dp,
        if (defaults and 4 == 0) bottomEnd.dp else 0.dp,
        0.dp,
    )
}
