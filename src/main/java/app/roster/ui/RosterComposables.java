package app.roster.ui;

import app.ui.recompose.ComposableLambda;

/**
 * Abstract, so it is never instantiated; it only holds the static lambda below.
 */
public abstract class RosterComposables {

    // Shared composable lambda instance, keyed by its group hash.
    public static final ComposableLambda content = new ComposableLambda(
            -1988848975,
            EmptyStateItem.INSTANCE,
            false
    );
}
