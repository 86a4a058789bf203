/*
 * Holds one shared composable lambda with a fixed key and tracking off, wrapping
 * DrawerLambda.INSTANCE.
 */
package app.ui.cache;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeCache {
    public static final ComposableLambda CACHED_LAMBDA = new ComposableLambdaImpl(
            -567115630, false, DrawerLambda.INSTANCE);
}
