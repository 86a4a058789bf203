package xb

import androidx.compose.ui.graphics.Color

/**
 * The app's colours as the compiled screens read them: each one a packed colour (Color.value as a
 * Long), so that the screens can hand it on to a composable in its JVM form.
 */
object ScreenColors {
    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    /** The brand colour: borders and buttons in use. */
    @JvmField val brand: Long = packed(0xFF1565C0)
    /** Dark text. */
    @JvmField val darkText: Long = packed(0xFF212121)
    /** White: text on the brand colour, a field in use. */
    @JvmField val white: Long = packed(0xFFFFFFFF)
    /** A light outline. */
    @JvmField val lightOutline: Long = packed(0xFFE0E0E0)
    /** A field out of use. */
    @JvmField val disabledField: Long = packed(0xFFEEEEEE)
    /** A disabled background. */
    @JvmField val disabledBackground: Long = packed(0xFFF2F3F5)
    /** A button out of use. */
    @JvmField val disabledButton: Long = packed(0xFFBDBDBD)
    /** Soft grey: a line or text out of use. */
    @JvmField val softGrey: Long = packed(0xFF9E9E9E)
    /** The page background. */
    @JvmField val pageBackground: Long = packed(0xFFF5F6FA)
    /** A tab indicator. */
    @JvmField val tabIndicator: Long = packed(0xFF1E88E5)
    /** An icon out of use. */
    @JvmField val disabledIcon: Long = packed(0xFF616161)
    /** A highlighted border. */
    @JvmField val highlightBorder: Long = packed(0xFF1E88E5)
    /** The bar above a screen's content. */
    @JvmField val topBar: Long = packed(0xFFE3EDFA)
    /** A field's background while it can be typed in. */
    @JvmField val fieldBackground: Long = packed(0xFFFFFFFF)
}
