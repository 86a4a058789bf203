/*
 * Holds one static ComposableLambdaImpl wrapping PlaceholderContent.INSTANCE, so every user shares
 * that same holder.
 */
package app.quararix.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PlaceholderComposables {
    public static final ComposableLambda content = new ComposableLambdaImpl(1301665010, false, PlaceholderContent.INSTANCE);
}
