package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The short form in which the compiled screens pad or offset a modifier, with the amounts in dp
 * as a plain Float.
 */
object PaddingInDp {

    /**
     * Padding on each side; a set bit of [defaults] (1 start, 2 top, 4 end, 8 bottom) leaves that
     * side at 0.
     */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if ((defaults and 1) != 0) 0.dp else start.dp,
            if ((defaults and 2) != 0) 0.dp else top.dp,
            if ((defaults and 4) != 0) 0.dp else end.dp,
            if ((defaults and 8) != 0) 0.dp else bottom.dp,
        )

    /** Padding of [start], [top], [end] and [bottom] dp. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** Padding of [all] dp on each side. */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** [horizontal] dp on the start and end, [vertical] dp on the top and bottom. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /**
     * Padding of [all] dp; a set bit of [defaults] (1 start, 2 top, 4 end, 8 bottom) leaves that
     * side at 0, as in [paddingWithDefaults].
     */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, all: Float, defaults: Int): Modifier = paddingWithDefaults(modifier, all, all, all, all, defaults)

    /** As [padding]; a set bit of [defaults] (1 horizontal, 2 vertical) leaves that padding at 0. */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        padding(modifier, if ((defaults and 1) != 0) 0f else horizontal, if ((defaults and 2) != 0) 0f else vertical)

    /** Offset by [x] and [y] dp; a set bit of [defaults] (1 x, 2 y) leaves that offset at 0. */
    @JvmStatic
    fun offsetWithDefaults(modifier: Modifier, x: Float, y: Float, defaults: Int): Modifier =
        modifier.offset(if ((defaults and 1) != 0) 0.dp else x.dp, if ((defaults and 2) != 0) 0.dp else y.dp)

    /** Padding values of [start], [top], [end] and [bottom] dp. */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

    /** A height of the children's [intrinsic] height. */
    @JvmStatic
    fun height(modifier: Modifier, intrinsic: IntrinsicSize): Modifier = modifier.height(intrinsic)

    /** Padding values of horizontal and vertical dp; a set bit of [defaults] (1 horizontal, 2 vertical) leaves that one at 0. */
    @JvmStatic
    fun paddingValuesWithDefaults(horizontal: Float, vertical: Float, defaults: Int): PaddingValues =
        PaddingValues(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)
}
