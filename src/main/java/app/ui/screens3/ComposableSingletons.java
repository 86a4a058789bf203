package app.ui.screens3;

import R0.p_2;

/**
 * Each lambda is built once at class load and shared by every caller.
 */
public abstract class ComposableSingletons {
    public static final p_2 emptyListItemLambda = new p_2(812260422, EmptyListItem.INSTANCE, false);
    public static final p_2 loadingIndicatorLambda = new p_2(-347748645, LoadingIndicatorContent.INSTANCE, false);
}
