/*
 * Holds one composable lambda, built once when the class loads, wrapping TextButtonLabel.INSTANCE
 * so callers share it.
 */
package app.claims.actions;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaConstants {
    // Cached lambda wrapper around the TextButtonLabel singleton.
    public static final ComposableLambda CACHED_LAMBDA =
            new ComposableLambdaImpl(338899668, false, TextButtonLabel.INSTANCE);
}
