/*
 * Holds two shared ComposableLambdaImpl instances, each created once with a fixed key: one wraps
 * EmptyListItemKt.getEmptyListItem() and the other LoadingIndicatorContent.INSTANCE.
 */
package app.ui.screens3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambda emptyListItemLambda = new ComposableLambdaImpl(812260422, false, EmptyListItemKt.getEmptyListItem());
    public static final ComposableLambda loadingIndicatorLambda = new ComposableLambdaImpl(-347748645, false, LoadingIndicatorContent.INSTANCE);
}
