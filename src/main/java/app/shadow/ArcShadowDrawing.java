/*
 * Draws the shadow around a rounded corner as a radial gradient in the arc's wedge, using the
 * shared corner paint, path and gradient arrays from ShadowPaints. A negative sweep reverses the
 * colour order and skips both the bounds expansion and the clip.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import shadow.ShadowPaints;

public final class ArcShadowDrawing extends ShadowOperation {
    public final ArcPathOperation arc;

    public ArcShadowDrawing(ArcPathOperation arcPathOperation) {
        this.arc = arcPathOperation;
    }

    @Override // app.shadow.ShadowOperation
    public final void draw(Matrix matrix, ShadowPaints shadowPaints, int shadowSize, Canvas canvas) {
        boolean inverted;
        float startAngle = this.arc.startAngle;
        float sweepAngle = this.arc.sweepAngle;
        ArcPathOperation arcPathOperation = this.arc;
        RectF rectF = new RectF(arcPathOperation.left, arcPathOperation.top, arcPathOperation.right, arcPathOperation.bottom);
        Paint paint = shadowPaints.cornerPaint;
        if (sweepAngle < 0.0f) {
            inverted = true;
        } else {
            inverted = false;
        }
        Path path = shadowPaints.cornerPath;
        int[] colors = ShadowPaints.radialColors;
        // The colour and position arrays are static and shared, so each draw overwrites them
        // before building its gradient.
        if (inverted) {
            colors[0] = 0;
            colors[1] = shadowPaints.shadowEndColor;
            colors[2] = shadowPaints.shadowMiddleColor;
            colors[3] = shadowPaints.shadowStartColor;
        } else {
            path.rewind();
            path.moveTo(rectF.centerX(), rectF.centerY());
            path.arcTo(rectF, startAngle, sweepAngle);
            path.close();
            float inset = -shadowSize;
            // Grows the bounds outward by shadowSize on every side; e.g. a 20-wide rect with
            // shadowSize 4 becomes 28 wide, giving a gradient radius of 14.
            rectF.inset(inset, inset);
            colors[0] = 0;
            colors[1] = shadowPaints.shadowStartColor;
            colors[2] = shadowPaints.shadowMiddleColor;
            colors[3] = shadowPaints.shadowEndColor;
        }
        float width = rectF.width() / 2.0f;
        if (width <= 0.0f) {
            return;
        }
        // Continuing that example, innerRatio = 1 - 4/14 ≈ 0.714 and the middle stop sits halfway
        // to the edge at ≈ 0.857, so the colours fill the outer shadowSize band.
        float innerRatio = 1.0f - (shadowSize / width);
        float[] positions = ShadowPaints.radialPositions;
        positions[1] = innerRatio;
        positions[2] = ((1.0f - innerRatio) / 2.0f) + innerRatio;
        RadialGradient radialGradient = new RadialGradient(rectF.centerX(), rectF.centerY(), width, colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // The gradient is circular, so the y axis is scaled by height over width to stretch it to
        // the rect's ellipse.
        canvas.scale(1.0f, rectF.height() / rectF.width());
        if (!inverted) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, shadowPaints.clearPaint);
        }
        canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
