/*
 * Gives image requests a square size taken from the longer edge of the screen; the request itself
 * is ignored. Two resolvers are equal when they share a Context.
 */
package display

import android.content.Context
import image.loader.FlowRequest
import kotlin.math.max

class ScreenSizeResolver(private val context: Context) : FieldListRenderer {

    override fun resolve(imageRequest: FlowRequest): Any {
        val displayMetrics = context.resources.displayMetrics
        // The longer edge is used, so the result does not change with orientation: 1080×2400 gives
        // 2400.
        val displayDimension = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        // The one wrapped value serves as both width and height.
        return JobListKey(displayDimension).let { dimension -> Size2(dimension, dimension) }
    }

    /**
     * Equality and hashCode both rest on context alone, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ScreenSizeResolver && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
