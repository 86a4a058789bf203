/*
 * Draws a filled circle as a bullet in the leading margin and reserves 29 pixels of margin on each
 * line the span covers; the bullet appears on the span's first line only.
 */
package app.ui.dialog

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletSpan2 : LeadingMarginSpan {

    private var bulletRadius = 7
    var circlePath: Path? = null

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {

        val spanned = text as Spanned
        val spanStart = spanned.getSpanStart(this)

        if (spanStart != start) return // Ensure we draw only once for the span

        val bidi = dir
        var bulletY = (top + bottom) / 2.0f
        // Align bullet to the text baseline when a layout is available
        if (layout != null) {
            val line = layout.getLineForOffset(spanStart)
            val baseline = layout.getLineBaseline(line)
            // With a layout, the centre sits two radii above the first line's baseline, so
            // baseline 100 gives 86; otherwise it is the midpoint of top and bottom.
            bulletY = baseline - bulletRadius * 2.0f
        }

        // dir is 1 or -1, so the centre falls one radius from the margin edge x, e.g. x 0 and dir
        // 1 give 7.
        val bulletX = (x + bidi * bulletRadius).toFloat()

        val oldStyle = paint.style
        val oldColor = paint.color

        paint.style = Paint.Style.FILL
        // Hardware canvases draw a Path built once around the origin and then translated, with
        // save and restore undoing the translation afterwards.
        if (canvas.isHardwareAccelerated) {
            if (circlePath == null) {
                circlePath = Path()
                circlePath!!.addCircle(0.0f, 0.0f, bulletRadius.toFloat(), Path.Direction.CW)
            }
            canvas.save()
            canvas.translate(bulletX, bulletY)
            canvas.drawPath(circlePath!!, paint)
            canvas.restore()
        } else {
            canvas.drawCircle(bulletX, bulletY, bulletRadius.toFloat(), paint)
        }
        paint.style = oldStyle
        paint.color = oldColor
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return 29
    }
}
