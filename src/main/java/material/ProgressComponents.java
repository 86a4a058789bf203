package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The progress indicator as the compiled screens call it, with the composer, the changed flags and
 * the defaults mask; the call goes to {@link ProgressIndicatorKt#ProgressIndicator}.
 */
public final class ProgressComponents {
    private ProgressComponents() {
    }

    public static void ProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed, int defaults) {
        ProgressIndicatorKt.ProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, defaults, composer, 0);
    }
}
