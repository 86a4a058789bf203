/*
 * Routes a drawable's invalidate and schedule calls to one of three targets, chosen by kind: a
 * DrawablePainter that uses the main-thread handler, another Drawable, or another
 * Drawable.Callback. Kind decides how target is cast, so the two must agree or the cast throws.
 */
package app.drawable

import android.graphics.drawable.Drawable

/**
 * A [Drawable.Callback] whose [kind] selects the behaviour: 0 invalidates a [DrawablePainter],
 * 1 forwards to a [Drawable], anything else forwards scheduling to another callback.
 */
class CallbackDelegate(val kind: Int, var target: Any?) : Drawable.Callback {

   constructor() : this(2, null)

   private fun ignoreDrawable(drawable: Drawable) {
   }

   override fun invalidateDrawable(drawable: Drawable) {
      when (kind) {
         0 -> {
            val painter = target as DrawablePainter
            // Bumping this state counter is what triggers a redraw, since onDraw reads it. The
            // size is refreshed too because an animated drawable can change its intrinsic size.
            painter.invalidateCount.value = painter.invalidateCount.value + 1
            painter.size.value = painter.drawable.intrinsicSize
         }
         1 -> (target as Drawable).invalidateSelf()
         else -> {}
      }
   }

   override fun scheduleDrawable(drawable: Drawable, what: Runnable, time: Long) {
      when (kind) {
         // Drawable schedule times are uptime-based, which matches what Handler.postAtTime
         // expects.
         0 -> HandlerHolder.handler.postAtTime(what, time)
         1 -> (target as Drawable).scheduleSelf(what, time)
         else -> {
            val callback = target as Drawable.Callback?
            if (callback != null) {
               callback.scheduleDrawable(drawable, what, time)
            }
         }
      }
   }

   override fun unscheduleDrawable(drawable: Drawable, what: Runnable) {
      when (kind) {
         0 -> HandlerHolder.handler.removeCallbacks(what)
         1 -> (target as Drawable).unscheduleSelf(what)
         else -> {
            val callback = target as Drawable.Callback?
            if (callback != null) {
               callback.unscheduleDrawable(drawable, what)
            }
         }
      }
   }
}
