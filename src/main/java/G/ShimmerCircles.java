package G;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.placeholder.ShimmerCircleKt;

/**
 * The loading placeholder's grey circle, called with the composer and the masks as the compiled
 * callers do; the size is in dp.
 */
public final class ShimmerCircles {
    private ShimmerCircles() {
    }

    public static void shimmerCircle(Modifier modifier, float size, Composer composer, int changed, int defaults) {
        ShimmerCircleKt.ShimmerCircle(modifier, size, composer, changed, defaults);
    }
}
