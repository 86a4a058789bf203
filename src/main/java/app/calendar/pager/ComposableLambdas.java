/*
 * Holds two composable lambdas created once when the class loads; they wrap the slot body from
 * SlotRenderer and the content body from ContentRenderer.
 */
package app.calendar.pager;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambda columnLambda = new ComposableLambdaImpl(-1446189950, false, SlotRenderer.INSTANCE);
    public static final ComposableLambda rowLambda = new ComposableLambdaImpl(1035537519, false, ContentRenderer.INSTANCE);
}
