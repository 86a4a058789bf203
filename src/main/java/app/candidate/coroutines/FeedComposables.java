/*
 * Holds one shared ComposableLambda wrapping FeedContentLambda.INSTANCE, built once when the class
 * is first initialized.
 */
package app.candidate.coroutines;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FeedComposables {
    public static final ComposableLambda contentLambda;

    static {
        contentLambda = new ComposableLambdaImpl(-1080716678, false, FeedContentLambda.INSTANCE);
    }
}
