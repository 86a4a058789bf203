package r4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Material 3's horizontal divider, called with the composer and the masks as the compiled callers
 * do; the call goes to {@link DividerKt#HorizontalDivider}, which reads the defaults mask.
 */
public final class DividerCalls {
    private DividerCalls() {
    }

    public static void horizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        DividerKt.HorizontalDivider(modifier, thickness, color, defaults, composer, 0);
    }
}
