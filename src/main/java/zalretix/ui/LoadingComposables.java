/*
 * Holds one ComposableLambda around ScreenLambda.paddedSlot, whose variant 4 falls to the default
 * branch and passes a Modifier sized 15 to Gaps.spacer.
 */
package zalretix.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LoadingComposables {
    public static final ComposableLambda lambda;

    static {
        ComposableLambda composableLambda = new ComposableLambdaImpl(689845170, false, ScreenLambda.paddedSlot);
        lambda = composableLambda;
    }
}
