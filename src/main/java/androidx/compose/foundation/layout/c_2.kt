package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The short form in which the compiled screens size a modifier; Java callers can't name the
 * library's Dp-taking functions, so these take the size in dp as a plain Float.
 */
object c_2 {

    /** The whole of the available width and height. */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** The [fraction] of the available width. */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** A height of [height] dp. */
    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** A width of [width] dp. */
    @JvmStatic
    fun s(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** A square of [size] dp. */
    @JvmStatic
    fun p(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
