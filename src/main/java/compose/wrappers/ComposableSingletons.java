/*
 * Holds one shared, untracked composable lambda wrapping PaddedContentLambda's instance, so it is
 * built once rather than per call.
 */
package compose.wrappers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambda composableLambda = new ComposableLambdaImpl(1741935182, false, PaddedContentLambda.instance);
}
