/*
 * Routes gestures from a GestureDetector to behaviour chosen by kind, and reads target as a
 * different type for each kind. Kind 0 treats target as DetailContent: long presses go to its
 * long-click listener, and flings are left unconsumed. Kind 1 consumes double taps, and kind 2
 * clicks a TappableView target on a confirmed single tap. Every other pairing of gesture and kind
 * falls back to the SimpleOnGestureListener defaults.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import tappable.TappableView

/**
 * kind and target must agree: a kind 0 listener whose target is not a DetailContent throws
 * ClassCastException on its first fling or long press, and kind 2 needs a TappableView.
 */
class ClickGestureListener(
    val kind: Int,
    val target: Any
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (kind) {
            1 -> {
                // The tap position is read but not used; the double tap is only consumed.
                e.x
                e.y
                true
            }
            else -> super.onDoubleTap(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        when (kind) {
            0 -> {
                val detailContent = this.target as DetailContent
                detailContent.javaClass // ignore result
                return false
            }

            else -> return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    /**
     * If the DetailContent has no long-click listener, the long press does nothing and nothing is
     * forwarded.
     */
    override fun onLongPress(e: MotionEvent) {
        when (kind) {
            0 -> {
                val detailContent = this.target as DetailContent
                val listener: View.OnLongClickListener? = detailContent.longClickListener
                if (listener != null) {
                    listener.onLongClick(detailContent.view)
                }
            }
            else -> super.onLongPress(e)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (kind) {
            2 -> {
                (this.target as TappableView).performClick()
                true
            }
            else -> super.onSingleTapConfirmed(e)
        }
    }
}
