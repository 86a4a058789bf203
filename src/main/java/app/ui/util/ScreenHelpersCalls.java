package app.ui.util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Calls from compiled-form code into ScreenHelpers' composables (README, "How the build works"):
 * Java passes the composer that Kotlin can't.
 */
final class ScreenHelpersCalls {
    private ScreenHelpersCalls() {
    }

    static void placeholderItem(Modifier modifier, Composer composer, int changed) {
        PlaceholderItemKt.PlaceholderItem(modifier, composer, changed);
    }
}
