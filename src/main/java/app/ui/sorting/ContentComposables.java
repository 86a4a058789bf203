/*
 * Two static ComposableLambda wrappers. emptyStateSlot wraps PlaceholderItem, while contentSlot
 * wraps EmptyStateContent, which draws the 18-dp icon.
 */
package app.ui.sorting;

import app.ui.recompose.ComposableLambda;

public abstract class ContentComposables {
    public static final ComposableLambda emptyStateSlot = new ComposableLambda(-1828985477, PlaceholderItem.instance, false);
    public static final ComposableLambda contentSlot = new ComposableLambda(-1207378590, EmptyStateContent.instance, false);
}
