/*
 * Holds two ComposableLambda singletons under fixed keys with tracking off: one wraps
 * ContentLambda.DEFAULT and the other PlaceholderItem.emptyItem.
 */
package app.roster.ui4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class RosterDetailComposables {
    public static final ComposableLambda defaultSlot = new ComposableLambdaImpl(-2128429567, false, ContentLambda.DEFAULT);
    public static final ComposableLambda detailSlot = new ComposableLambdaImpl(-469220756, false, PlaceholderItem.emptyItem);
}
