package app.ui.loading;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import skeleton.ShimmerBoxKt;

/** The loading bars of a section, called with the composer and the masks as the compiled callers do. */
public final class LoadingPlaceholders {
    private LoadingPlaceholders() {
    }

    /** A pulsing bar of width by height dp (skeleton.ShimmerBox); bit 1 of defaults leaves the modifier plain. */
    public static void Bar(Modifier modifier, float width, int height, Composer composer, int changed, int defaults) {
        ShimmerBoxKt.ShimmerBox((defaults & 1) != 0 ? null : modifier, width, (float) height, composer, changed);
    }
}
