/*
 * Creates two composable lambdas once at class load: errorLambda wraps LazyItemsContent.INSTANCE
 * and contentLambda wraps ErrorStateLambda.instance.
 */
package app.leave;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PreviewLambdas {
    public static final ComposableLambdaImpl errorLambda = new ComposableLambdaImpl(720013212, false, LazyItemsContent.INSTANCE);
    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(-1823891947, false, ErrorStateLambda.instance);
}
