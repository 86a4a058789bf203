package z0

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material's Icon of a vector without a content description, with the tint as its packed Long. A
 * set bit of [defaults], numbered by the place of the parameter in Material's Icon (2 modifier, 3
 * tint), leaves that parameter at Icon's default.
 */
@Composable
@JvmName("Icon")
fun Icon(imageVector: ImageVector, modifier: Modifier?, tint: Long, defaults: Int) {
    Icon(
        imageVector,
        null,
        if ((defaults and 4) == 0 && modifier != null) modifier else Modifier,
        if ((defaults and 8) == 0) Color(tint.toULong()) else LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    )
}

/** The same for a painter. */
@Composable
@JvmName("Icon")
fun Icon(painter: Painter, modifier: Modifier?, tint: Long, defaults: Int) {
    Icon(
        painter,
        null,
        if ((defaults and 4) == 0 && modifier != null) modifier else Modifier,
        if ((defaults and 8) == 0) Color(tint.toULong()) else LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    )
}
