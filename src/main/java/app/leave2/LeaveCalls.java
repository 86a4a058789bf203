package app.leave2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * app.leave2's composables as their compiled-form Kotlin callers call them, with the composer and
 * the change bits: each method hands the call to the JVM form of its {@code @Composable}.
 */
public final class LeaveCalls {

    private LeaveCalls() {
    }

    /** ResponsiveContainer; a null modifier takes its default. */
    public static void responsiveContainer(Modifier modifier, Composer composer, int changed) {
        ResponsiveContainerKt.ResponsiveContainer(modifier, composer, changed, modifier == null ? 1 : 0);
    }
}
