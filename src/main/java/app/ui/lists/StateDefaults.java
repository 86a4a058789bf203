/*
 * Holds one shared ComposableLambda that wraps EmptyStateContent.INSTANCE under a fixed key.
 */
package app.ui.lists;

import app.ui.recompose.ComposableLambda;

public abstract class StateDefaults {
    public static final ComposableLambda STABLE_KEY = new ComposableLambda(1319612699, EmptyStateContent.INSTANCE, false);
}
