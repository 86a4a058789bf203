@file:JvmName("CornerShapes")

package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

/**
 * RoundedCornerShape(size: Dp) for Java: its JVM name holds a '-' (the Dp is an inline class),
 * which Java can't call. The size is in dp, as Spacing's material shapes give it.
 */
@JvmName("roundedCornerShape")
fun roundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
