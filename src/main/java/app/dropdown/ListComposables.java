/*
 * Holds two shared list composables, built once in the static initializer: a placeholder icon from
 * PLACEHOLDER_TWO and a progress indicator, each keyed separately.
 */
package app.dropdown;

import app.ui.recompose.ComposableLambda;

public abstract class ListComposables {

    public static final ComposableLambda listPlaceholderContent;

    public static final ComposableLambda listProgressContent;

    static {
        PlaceholderLambda PLACEHOLDER_TWO = PlaceholderLambda.PLACEHOLDER_TWO;
        listPlaceholderContent = new ComposableLambda(-166942313, PLACEHOLDER_TWO, false);
        ProgressIndicatorContent listProgress = ProgressIndicatorContent.LIST_PROGRESS;
        listProgressContent = new ComposableLambda(1412324523, listProgress, false);
    }
}
