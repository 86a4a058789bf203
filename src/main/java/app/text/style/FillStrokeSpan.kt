package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawstyle.FillStyle
import drawstyle.StrokeSpec
import drawstyle.StrokeStyle

/** Applies a fill or stroke draw style to the text paint. */
class FillStrokeSpan(val style: StrokeStyle) : CharacterStyle(), UpdateAppearance {
  /**
   * A null paint is ignored and nothing changes.
   */
  override fun updateDrawState(paint: TextPaint?) {
    paint?.let {
      when (style) {
        FillStyle -> {
          it.style = Paint.Style.FILL
        }
        is StrokeSpec -> {
          it.style = Paint.Style.STROKE
          it.strokeWidth = style.width
          it.strokeMiter = style.miter
          // Join codes 0, 1 and 2 map to MITER, ROUND and BEVEL; any other code falls back to
          // MITER.
          it.strokeJoin =
            when (style.join) {
              0 -> Paint.Join.MITER

              1 -> Paint.Join.ROUND

              2 -> Paint.Join.BEVEL

              else -> Paint.Join.MITER
            }
          // Cap codes 0, 1 and 2 map to BUTT, ROUND and SQUARE; any other code falls back to BUTT.
          it.strokeCap =
            when (style.cap) {
              0 -> Paint.Cap.BUTT

              1 -> Paint.Cap.ROUND

              2 -> Paint.Cap.SQUARE

              else -> Paint.Cap.BUTT
            }
          // A null path effect clears any effect already on the paint.
          it.pathEffect = style.pathEffect?.pathEffect
        }
      }
    }
  }
}
