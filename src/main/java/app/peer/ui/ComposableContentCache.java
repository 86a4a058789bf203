/*
 * Shared ComposableBlock instances wrapping the ItemsContent and EmptyStateContent singletons,
 * each under a fixed integer key.
 */
package app.peer.ui;

import app.ui.recompose.ComposableBlock;

public abstract class ComposableContentCache {
    public static final ComposableBlock loadingContent = new ComposableBlock(-2096794085, ItemsContent.INSTANCE, false);
    public static final ComposableBlock placeholderContent = new ComposableBlock(-364337864, EmptyStateContent.INSTANCE, false);
}
