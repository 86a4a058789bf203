package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The short form in which the compiled screens size a modifier; Java callers can't name the
 * library's Dp-taking functions, so these take the size in dp as a plain Float.
 */
object SizeInDp {

    /** The whole of the available width and height. */
    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    /** The [fraction] of the available width. */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** A height of [height] dp. */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** A width of [width] dp. */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** A square of [size] dp. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** A height of at least [min] and at most [max] dp; a set bit of [defaults] (1 min, 2 max) leaves that bound open. */
    @JvmStatic
    fun heightInWithDefaults(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier = modifier.heightIn(
        if (defaults and 1 == 0) min.dp else androidx.compose.ui.unit.Dp.Unspecified,
        if (defaults and 2 == 0) max.dp else androidx.compose.ui.unit.Dp.Unspecified,
    )

    /** A height of at least [min] and at most [max] dp. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

    /** Bounds of [minWidth], [minHeight], [maxWidth] and [maxHeight] dp; a set bit of [defaults] (1, 2, 4, 8 in that order) leaves that bound open. */
    @JvmStatic
    fun sizeInWithDefaults(modifier: Modifier, minWidth: Float, minHeight: Float, maxWidth: Float, maxHeight: Float, defaults: Int): Modifier {
        fun bound(value: Float, bit: Int) = if (defaults and bit == 0) value.dp else androidx.compose.ui.unit.Dp.Unspecified
        return modifier.sizeIn(bound(minWidth, 1), bound(minHeight, 2), bound(maxWidth, 4), bound(maxHeight, 8))
    }
}
