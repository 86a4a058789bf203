/*
 * Builds two ComposableLambdas at class initialization: one around the content from
 * ListItemContentKt.getListItemContent(), and one around the shared IconContent instance.
 */
package app.ui.lambdas5;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableHolder {
    public static final ComposableLambda headerLambda = new ComposableLambdaImpl(-265859183, false, ListItemContentKt.getListItemContent());
    public static final ComposableLambda iconLambda = new ComposableLambdaImpl(2070335764, false, IconContent.INSTANCE);
}
