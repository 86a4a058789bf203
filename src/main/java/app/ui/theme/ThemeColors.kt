@file:JvmName("ThemeColors")

package app.ui.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

/**
 * The Java forms of Compose's colour members that AppTheme uses: Color is an inline class, so the
 * boxed Color, Color.Black and Color.White and lightColors(...) have JVM names that hold a '-',
 * which Java can't call.
 */

/** The colour as a boxed Color object (what a state holder keeps). */
@JvmName("boxed")
fun boxed(color: Color): Color? = color

@get:JvmName("getBlack")
val black: Color
    get() = Color.Black

@get:JvmName("getWhite")
val white: Color
    get() = Color.White

/**
 * lightColors(primary, primaryVariant, secondary): as in the library's $default form, a bit of
 * mask set (bit 0 primary, 1 primaryVariant, 2 secondary) leaves that colour at its default; the
 * other nine colours keep their defaults.
 */
@JvmName("lightColors")
fun lightColors(primary: Color, primaryVariant: Color, secondary: Color, mask: Int): Colors {
    val defaults = lightColors()
    return lightColors(
        primary = if (mask and 1 != 0) defaults.primary else primary,
        primaryVariant = if (mask and 2 != 0) defaults.primaryVariant else primaryVariant,
        secondary = if (mask and 4 != 0) defaults.secondary else secondary
    )
}
