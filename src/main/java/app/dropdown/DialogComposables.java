/*
 * Holds two shared dialog composables built once in the static initializer: a placeholder icon
 * from PLACEHOLDER_THREE and a progress indicator, each under its own fixed key.
 */
package app.dropdown;

import app.ui.recompose.ComposableLambda;

public abstract class DialogComposables {

    public static final ComposableLambda dialogPlaceholderContent;

    public static final ComposableLambda dialogProgressContent;

    static {
        PlaceholderLambda PLACEHOLDER_THREE = PlaceholderLambda.PLACEHOLDER_THREE;
        dialogPlaceholderContent = new ComposableLambda(-100410062, PLACEHOLDER_THREE, false);
        ProgressIndicatorContent dialogProgress = ProgressIndicatorContent.DIALOG_PROGRESS;
        dialogProgressContent = new ComposableLambda(1181451422, dialogProgress, false);
    }
}
