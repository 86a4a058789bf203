/*
 * Wraps an Android Drawable as a Compose Painter and keeps it live while remembered. onRemembered
 * hooks a kind-0 CallbackDelegate onto the drawable, so each self-invalidation bumps
 * invalidateCount and refreshes size. onDraw reads that counter, so Compose redraws, and it sizes
 * the drawable to the draw area. onForgotten or onAbandoned undoes the hookup and stops any
 * animation.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/** A [Painter] which draws an Android [drawable][Drawable]. */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    internal val invalidateCount = mutableStateOf(0)

    internal val size = mutableStateOf(drawable.intrinsicSize)

    /** A cached [Drawable.Callback] which invalidates the [DrawablePainter] when required. */
    private val callback: Drawable.Callback by lazy {
        CallbackDelegate(0, this)
    }

    override val intrinsicSize: Size get() = size.value

    init {
        // Drawables without an intrinsic size report a negative width or height, so their bounds
        // wait for the first draw.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps 0..1 to 0..255: 0.5 gives 127.5, which rounds to 128. Returning true tells Compose
        // the painter applied the alpha itself.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        val filter = if (colorFilter != null) { colorFilter.asAndroidColorFilter() } else { null }
        drawable.colorFilter = filter
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        // Before API 23 the direction is left unset, yet true is still returned.
        if (Build.VERSION.SDK_INT >= 23) {
            when (layoutDirection) {
                LayoutDirection.Ltr -> {
                    drawable.setLayoutDirection(android.util.LayoutDirection.LTR)
                }
                LayoutDirection.Rtl -> {
                    drawable.setLayoutDirection(android.util.LayoutDirection.RTL)
                }
            }
        }
        return true
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        // Reading the counter makes the draw re-run whenever the drawable invalidates itself.
        invalidateCount.value

        // Bounds follow the draw area each frame, so a 48.6 by 30.2 area gives 49 by 30 pixels.
        drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
        // restore runs in finally so a throwing draw cannot leave the canvas save stack
        // unbalanced.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun onRemembered() {
        // The callback is attached before start so the first animation frames reach the painter.
        // It is kept in a field because a Drawable holds only a weak reference to its callback.
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }
}

internal val Drawable.intrinsicSize: Size
    get() =
        if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
