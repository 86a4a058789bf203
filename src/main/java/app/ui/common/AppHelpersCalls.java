package app.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/**
 * The compiled-form calls of {@link AppHelpers}: Kotlin can't pass a composer to a
 * {@code @Composable}, Java can.
 */
public final class AppHelpersCalls {
    private AppHelpersCalls() {
    }

    public static Modifier shimmer(Modifier modifier, boolean visible, Shape shape, Composer composer, int defaults) {
        return ShimmerKt.shimmer(modifier, visible, shape, composer, 0, defaults);
    }
}
