/*
 * Holds two composable lambdas, created once when the class loads and reused by every reader of
 * these fields. Each one wraps one of the PreviewContent singletons and has a fixed integer key.
 */
package app.actions;

import app.ui.recompose.ComposableLambda;

public abstract class ComposableLambdas {
    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;

    static {
        ComposableLambda composableLambda = new ComposableLambda(188109167, PreviewContent.zeroIndexInstance, false);
        primaryLambda = composableLambda;
        ComposableLambda composableLambda2 = new ComposableLambda(-1484230345, PreviewContent.oneIndexInstance, false);
        secondaryLambda = composableLambda2;
    }
}
