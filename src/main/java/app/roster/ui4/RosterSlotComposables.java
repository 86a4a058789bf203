/*
 * Holds three ComposableLambda singletons under fixed keys with tracking off, wrapping
 * ContentLambda.EMPTY_STATE, PlaceholderItem.skeletonItem and DividerItem.INSTANCE respectively.
 */
package app.roster.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RosterSlotComposables {
    public static final ComposableLambda emptyStateSlot = new ComposableLambdaImpl(712277116, false, ContentLambda.EMPTY_STATE);
    public static final ComposableLambda loadingSlot = new ComposableLambdaImpl(-992048435, false, PlaceholderItem.skeletonItem);
    public static final ComposableLambda errorSlot = new ComposableLambdaImpl(-131431682, false, DividerItem.INSTANCE);
}
