package app.leave.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Slot wrappers with fixed keys. dialogSlot wraps a handler that does nothing.
 */
public abstract class FormComposables {
    public static final ComposableLambda iconSlot = new ComposableLambdaImpl(2116777165, ConditionalRepaintAction.INSTANCE, false);
    public static final ComposableLambda dialogSlot = new ComposableLambdaImpl(2114447868, NoOpLeaveConfigHandler.INSTANCE, false);
    public static final ComposableLambda rowSlot = new ComposableLambdaImpl(441225731, IconContent.INSTANCE, false);
}
