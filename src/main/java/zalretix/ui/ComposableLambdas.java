package zalretix.ui;

/**
 * Holds R0.p_2 wrappers around ScreenLambda variants 1, 2 and 3, built once when the class
 * initializes. Variant 0 is not wrapped here.
 */
public abstract class ComposableLambdas {
    public static final R0.p_2 firstLambda;
    public static final R0.p_2 secondLambda;
    public static final R0.p_2 thirdLambda;

    static {
        R0.p_2 composableLambda = new R0.p_2(901459177, ScreenLambda.spacerMedium, false);
        firstLambda = composableLambda;
        R0.p_2 secondComposable = new R0.p_2(-285503709, ScreenLambda.spacerSmall, false);
        secondLambda = secondComposable;
        R0.p_2 thirdComposable = new R0.p_2(-946338092, ScreenLambda.imageSlot, false);
        thirdLambda = thirdComposable;
    }
}
