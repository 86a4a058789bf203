package app.calendar.pager;

import R0.p_2;

/**
 * Shared static instances: columnLambda uses SlotRenderer and rowLambda uses ContentRenderer.
 */
public abstract class ComposableLambdas {
    public static final p_2 columnLambda = new p_2(-1446189950, SlotRenderer.INSTANCE, false);
    public static final p_2 rowLambda = new p_2(1035537519, ContentRenderer.INSTANCE, false);
}
