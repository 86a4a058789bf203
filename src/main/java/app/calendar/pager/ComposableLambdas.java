package app.calendar.pager;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared static instances: columnLambda uses SlotRenderer and rowLambda uses ContentRenderer.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl columnLambda = new ComposableLambdaImpl(-1446189950, SlotRenderer.INSTANCE, false);
    public static final ComposableLambdaImpl rowLambda = new ComposableLambdaImpl(1035537519, ContentRenderer.INSTANCE, false);
}
