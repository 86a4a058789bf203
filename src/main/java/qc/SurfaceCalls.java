/*
 * Forwards Java calls to Material's Surface via SurfaceContentKt.Surface; both forms in Surfaces
 * arrive here, colours packed as longs and elevation as a dp float.
 */
package qc;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

/** Calls {@link SurfaceContentKt#Surface} in its compiled form (colors as longs, elevation as dp). */
public final class SurfaceCalls {
    private SurfaceCalls() {
    }

    public static void surface(Modifier modifier, Shape shape, long color, long contentColor, BorderStroke border, float elevation, Function2 content, Composer composer, int changed, int defaults) {
        // Composer and both masks pass through unchanged for SurfaceContent's compiled form to
        // read.
        SurfaceContentKt.Surface(modifier, shape, color, contentColor, border, elevation, content, composer, changed, defaults);
    }
}
