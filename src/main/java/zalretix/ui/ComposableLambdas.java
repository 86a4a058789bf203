package zalretix.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds ComposableLambda wrappers around ScreenLambda variants 1, 2 and 3, built once when the class
 * initializes. Variant 0 is not wrapped here.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;

    static {
        ComposableLambda composableLambda = new ComposableLambdaImpl(901459177, false, ScreenLambda.spacerMedium);
        firstLambda = composableLambda;
        ComposableLambda secondComposable = new ComposableLambdaImpl(-285503709, false, ScreenLambda.spacerSmall);
        secondLambda = secondComposable;
        ComposableLambda thirdComposable = new ComposableLambdaImpl(-946338092, false, ScreenLambda.imageSlot);
        thirdLambda = thirdComposable;
    }
}
