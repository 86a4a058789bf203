package Ae;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import placeholder.PlaceholderLineKt;

/**
 * The loading placeholder's grey bar, called with the composer and the masks as the compiled
 * callers do; the width and height are in dp.
 */
public final class a_2 {
    private a_2() {
    }

    public static void m(Modifier modifier, float width, float height, Composer composer, int changed, int defaults) {
        PlaceholderLineKt.PlaceholderLine(modifier, width, height, composer, changed, defaults);
    }
}
