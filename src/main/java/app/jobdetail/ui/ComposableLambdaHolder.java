package app.jobdetail.ui;

import R0.p_2;

/**
 * Created once at class load, so every caller shares these same two p_2 wrappers.
 */
public abstract class ComposableLambdaHolder {
    public static final p_2 primaryLambda = new p_2(-476227728, FaqItemContent.instance, false);
    public static final p_2 secondaryLambda = new p_2(846228290, EmptyFaqItem.instance, false);
}
