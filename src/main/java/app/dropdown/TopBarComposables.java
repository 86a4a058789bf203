/*
 * Exposes one shared top-bar progress composable, created once in the static initializer around
 * ProgressIndicatorContent.TOP_BAR_PROGRESS with its own fixed key.
 */
package app.dropdown;

import app.ui.recompose.ComposableLambda;

public abstract class TopBarComposables {

    public static final ComposableLambda topBarProgressContent;

    static {
        PlaceholderLambda PLACEHOLDER_ONE = PlaceholderLambda.PLACEHOLDER_ONE;
        new ComposableLambda(-343248011, PLACEHOLDER_ONE, false);
        ProgressIndicatorContent topBarProgress = ProgressIndicatorContent.TOP_BAR_PROGRESS;
        topBarProgressContent = new ComposableLambda(180455561, topBarProgress, false);
    }
}
