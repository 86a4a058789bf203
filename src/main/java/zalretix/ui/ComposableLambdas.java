package zalretix.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds R0.p_2 wrappers around ScreenLambda variants 1, 2 and 3, built once when the class
 * initializes. Variant 0 is not wrapped here.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl firstLambda;
    public static final ComposableLambdaImpl secondLambda;
    public static final ComposableLambdaImpl thirdLambda;

    static {
        ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(901459177, ScreenLambda.spacerMedium, false);
        firstLambda = composableLambda;
        ComposableLambdaImpl secondComposable = new ComposableLambdaImpl(-285503709, ScreenLambda.spacerSmall, false);
        secondLambda = secondComposable;
        ComposableLambdaImpl thirdComposable = new ComposableLambdaImpl(-946338092, ScreenLambda.imageSlot, false);
        thirdLambda = thirdComposable;
    }
}
