/*
 * Holds two composable lambdas, each built once at class initialization by wrapping a stateless
 * singleton function object under a fixed integer key.
 */
package app.ui.list;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class JobCategoryComposableSingletons {
    public static final ComposableLambda emptyStateItemLambda = new ComposableLambdaImpl(-1974743063, false, EmptyStateItem.INSTANCE);
    public static final ComposableLambda jobCategoryPreviewLambda = new ComposableLambdaImpl(-756265233, false, JobCategoryPreviewContent.INSTANCE);
}
