/*
 * Holds three ComposableLambda singletons, each wrapping a shared stateless instance under a fixed
 * key with tracking turned off.
 */
package app.leave.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FormComposables {
    public static final ComposableLambda iconSlot = new ComposableLambdaImpl(2116777165, false, ConditionalRepaintAction.INSTANCE);
    /**
     * Wraps NoOpLeaveConfigHandler, whose invoke only returns Unit, so composing this slot emits
     * nothing.
     */
    public static final ComposableLambda dialogSlot = new ComposableLambdaImpl(2114447868, false, NoOpLeaveConfigHandler.INSTANCE);
    public static final ComposableLambda rowSlot = new ComposableLambdaImpl(441225731, false, IconContent.INSTANCE);
}
