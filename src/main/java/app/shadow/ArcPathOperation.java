/*
 * Path step that appends an elliptical arc to a Path in the step's own coordinates. The path is
 * mapped back by the inverse of the given matrix, the arc is added, then the path is mapped
 * forward again.
 */
package app.shadow;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathOperation extends PathOperation {
    /**
     * Scratch rectangle shared by every instance, refilled on each call instead of allocating a
     * new one.
     */
    public static final RectF TEMP_BOUNDS = new RectF();
    public final float bottom;
    public final float left;
    public final float right;
    public float sweepAngle;
    public float startAngle;
    public final float top;

    public ArcPathOperation(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override // app.shadow.PathOperation
    public final void applyToPath(Matrix matrix, Path path) {
        Matrix matrix2 = this.matrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        final RectF bounds = ArcPathOperation.TEMP_BOUNDS;
        bounds.set(this.left, this.top, this.right, this.bottom);
        path.arcTo(bounds, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
