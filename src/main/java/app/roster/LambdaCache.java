/*
 * Holds one shared composable lambda with a fixed key and tracking off, wrapping EmptyListAction.
 */
package app.roster;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaCache {
    public static final ComposableLambda CACHED_LAMBDA = new ComposableLambdaImpl(
            -1371151050, false, EmptyListAction.INSTANCE);
}
