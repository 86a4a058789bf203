package skeleton;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Loading placeholders, called with the composer and the masks as the compiled callers do; each
 * method hands the call to the JVM form of its {@code @Composable}.
 */
public final class Effects {

    private Effects() {
    }

    /** {@link ShimmerBoxKt#ShimmerBox}; bit 1 of defaults leaves the modifier plain. */
    public static void shimmerBox(Modifier modifier, float width, float height, Composer composer, int changed, int defaults) {
        ShimmerBoxKt.ShimmerBox((defaults & 1) != 0 ? null : modifier, width, height, composer, changed);
    }
}
