/*
 * Holds one shared ComposableLambda that wraps errorContent, the PreviewContentLambda body that
 * draws a spacer.
 */
package app.ui.content;

import app.ui.recompose.ComposableLambda;

public abstract class TertiaryContentHolder {
    public static final ComposableLambda spacerContent = new ComposableLambda(660283722, PreviewContentLambda.errorContent, false);
}
