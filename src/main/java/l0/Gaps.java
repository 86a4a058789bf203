package l0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The short form in which the screens put an empty gap into a row or column.
 */
public final class Gaps {
    private Gaps() {
    }

    /**
     * An empty layout that takes only the size that modifier gives it.
     */
    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
