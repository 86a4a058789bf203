/*
 * Base for one shadow drawing step, which paints into a canvas under a given transform using
 * shared paints and a shadow size.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Matrix;

import shadow.ShadowPaints;

public abstract class ShadowOperation {
    public static final Matrix IDENTITY_MATRIX;

    static {
        Matrix matrix = new Matrix();
        IDENTITY_MATRIX = matrix;
    }

    public ShadowOperation() {
        super();
    }

    public abstract void draw(Matrix matrix, ShadowPaints shadowPaints, int shadowSize, Canvas canvas);
}
