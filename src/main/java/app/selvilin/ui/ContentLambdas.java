/*
 * Wraps the icon and text ComposableContent singletons once, at class load, in
 * ComposableLambdaImpl objects with fixed numeric keys, so every caller reuses the same two
 * lambdas.
 */
package app.selvilin.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdas {
    public static final ComposableLambda iconLambda;
    public static final ComposableLambda textLambda;

    static {
        ComposableContent composableContent = ComposableContent.contentIcon;
        iconLambda = new ComposableLambdaImpl(980530215, false, composableContent);
        ComposableContent composableContent2 = ComposableContent.contentText;
        textLambda = new ComposableLambdaImpl(242458465, false, composableContent2);
    }
}
