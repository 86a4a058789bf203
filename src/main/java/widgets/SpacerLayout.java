package widgets;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * An empty box that only takes up the space its modifier gives it, for callers that hold the
 * composer themselves.
 */
public final class SpacerLayout {
    private SpacerLayout() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
