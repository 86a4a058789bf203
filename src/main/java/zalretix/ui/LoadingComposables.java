package zalretix.ui;

/**
 * Wraps ScreenLambda variant 4, the default body sized 15, once at class load.
 */
public abstract class LoadingComposables {
    public static final R0.p_2 lambda;

    static {
        R0.p_2 composableLambda = new R0.p_2(689845170, ScreenLambda.paddedSlot, false);
        lambda = composableLambda;
    }
}
