package app.ui.lambdas5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Both wrappers are built once at class load around the shared INSTANCE singletons.
 */
public abstract class ComposableHolder {
    public static final ComposableLambdaImpl headerLambda = new ComposableLambdaImpl(-265859183, ListItemContent.INSTANCE, false);
    public static final ComposableLambdaImpl iconLambda = new ComposableLambdaImpl(2070335764, IconContent.INSTANCE, false);
}
