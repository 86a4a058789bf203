/*
 * Draws the shadow along one straight edge. A rect as long as the edge and shadowSize tall is laid
 * out on the x axis, rotated to the edge's angle and moved to its start point. It is then filled
 * with a vertical linear gradient.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import shadow.ShadowPaints;

public final class EdgeShadowDrawing extends ShadowOperation {
    public final StateUpdater shapePath;
    public final float startX;
    public final float startY;

    public EdgeShadowDrawing(StateUpdater updater, float startX, float startY) {
        this.shapePath = updater;
        this.startX = startX;
        this.startY = startY;
    }

    @Override // app.shadow.ShadowOperation
    public final void draw(Matrix matrix, ShadowPaints shadowPaints, int shadowSize, Canvas canvas) {
        float deltaY = this.shapePath.y - this.startY;
        float deltaX = this.shapePath.x - this.startX;
        float hypot = (float) Math.hypot(deltaY, deltaX);
        RectF rectF = new RectF(0.0f, 0.0f, hypot, 0.0f);
        Matrix transform = new Matrix(matrix);
        transform.preTranslate(this.startX, this.startY);
        transform.preRotate(getAngle());
        // Together these make the rect span y from -shadowSize to 0, so before rotation the shadow
        // lies on the negative-y side of the edge line.
        rectF.bottom += shadowSize;
        rectF.offset(0.0f, -shadowSize);
        int[] colors = ShadowPaints.linearColors;
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // Colours run end, middle, start from the outer top of the band down to the edge line.
        colors[0] = shadowPaints.shadowEndColor;
        colors[1] = shadowPaints.shadowMiddleColor;
        colors[2] = shadowPaints.shadowStartColor;
        Paint paint = shadowPaints.edgePaint;
        float left = rectF.left;
        float top = rectF.top;
        float bottom = rectF.bottom;
        float[] positions = ShadowPaints.linearPositions;
        LinearGradient linearGradient = new LinearGradient(left, top, left, bottom, colors, positions, tileMode);
        paint.setShader(linearGradient);
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final float getAngle() {
        // atan of dy over dx gives degrees between -90 and 90. For example, (3,4) from (0,0) gives
        // about 53.13, with edge length 5; dx of 0 with non-zero dy gives ±90.
        float res = (float) Math.toDegrees(Math.atan((this.shapePath.y - this.startY) / (this.shapePath.x - this.startX)));
        return res;
    }
}
