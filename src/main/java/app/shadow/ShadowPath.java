/*
 * Builds a shape outline as two parallel lists: path steps that applyToPath replays into a Path,
 * and shadow steps for each edge and each corner between edges. lineTo drives both lists, keeping
 * the last point and the current edge angle so the next edge knows where it starts and how far it
 * turns.
 */
package app.shadow;

import android.graphics.Matrix;
import android.graphics.Path;

import java.util.ArrayList;

public final class ShadowPath {
    public float endAngle;
    public final ArrayList pathOperations;
    public final ArrayList shadowOperations;
    public float startAngle;
    public float lastX;
    public float lastY;
    public float startY;

    public ShadowPath() {
        super();
        this.pathOperations = new ArrayList();
        this.shadowOperations = new ArrayList();
        // Starts at point (0, 0) facing 270 degrees, with endAngle (270 + 0) % 360 = 270.
        this.reset(0.0f, 270.0f, 0.0f);
    }

    public final void addArc(float angle) {
        if(this.startAngle == angle) {
            return;
        }

        // Turn from the current angle, e.g. from 270 to 0 gives (0 - 270 + 360) % 360 = 90. Turns
        // over 180 add no corner shadow.
        float sweep = (angle - this.startAngle + 360f) % 360f;
        if(sweep > 180f) {
            return;
        }

        float x = this.lastX;
        float y = this.lastY;
        // A zero-size rect at the last point; the arc shadow grows it by shadowSize, centring the
        // gradient on the corner.
        ArcPathOperation arcOperation = new ArcPathOperation(x, y, x, y);
        arcOperation.startAngle = this.startAngle;
        arcOperation.sweepAngle = sweep;
        this.shadowOperations.add(new ArcShadowDrawing(arcOperation));
        this.startAngle = angle;
    }

    public final void applyToPath(Matrix matrix, Path path) {
        ArrayList operations = this.pathOperations;
        for(int i = 0; i < operations.size(); ++i) {
            ((PathOperation)operations.get(i)).applyToPath(matrix, path);
        }
    }

    public final void lineTo(float x, float y) {
        StateUpdater updater = new StateUpdater();
        updater.x = x;
        updater.y = y;
        this.pathOperations.add(updater);
        EdgeShadowDrawing edgeShadowDrawing = new EdgeShadowDrawing(updater, this.lastX, this.lastY);
        float arcAngle = edgeShadowDrawing.getAngle();
        float edgeAngle = edgeShadowDrawing.getAngle();
        this.addArc(arcAngle + 270f);
        this.shadowOperations.add(edgeShadowDrawing);
        // Set even when addArc returned early, so the next corner is measured from this edge.
        this.startAngle = edgeAngle + 270f;
        this.lastX = x;
        this.lastY = y;
    }

    public final void reset(float startX, float startY, float sweepAngle) {
        this.startY = startX;
        this.lastX = 0.0f;
        this.lastY = startX;
        this.startAngle = startY;
        this.endAngle = (startY + sweepAngle) % 360f;
        this.pathOperations.clear();
        this.shadowOperations.clear();
    }
}
