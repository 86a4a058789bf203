/*
 * Maps a Compose DrawStyle onto an Android TextPaint so that spanned text is drawn filled or
 * outlined. Fill only sets the paint style, while Stroke also copies width, miter, join, cap and
 * path effect.
 */
package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/** Applies a fill or stroke draw style to the text paint. */
class FillStrokeSpan(val style: DrawStyle) : CharacterStyle(), UpdateAppearance {
  override fun updateDrawState(paint: TextPaint?) {
    // A null paint leaves nothing to update.
    paint?.let {
      when (style) {
        Fill -> {
          it.style = Paint.Style.FILL
        }
        is Stroke -> {
          it.style = Paint.Style.STROKE
          it.strokeWidth = style.width
          it.strokeMiter = style.miter
          // Join and cap values with no matching branch fall back to MITER and BUTT.
          it.strokeJoin =
            when (style.join) {
              StrokeJoin.Miter -> Paint.Join.MITER

              StrokeJoin.Round -> Paint.Join.ROUND

              StrokeJoin.Bevel -> Paint.Join.BEVEL

              else -> Paint.Join.MITER
            }
          it.strokeCap =
            when (style.cap) {
              StrokeCap.Butt -> Paint.Cap.BUTT

              StrokeCap.Round -> Paint.Cap.ROUND

              StrokeCap.Square -> Paint.Cap.SQUARE

              else -> Paint.Cap.BUTT
            }
          // A null path effect clears any effect already set on the paint.
          it.pathEffect = style.pathEffect?.asAndroidPathEffect()
        }
      }
    }
  }
}
