/*
 * Holds two shared ComposableLambda instances built at class load. lightContent wraps emptyContent
 * (kind 0) and darkContent wraps loadingContent (kind 1), and neither draws anything.
 */
package app.ui.content;

import app.ui.recompose.ComposableLambda;

public abstract class ComposableLambdaHolder {
    public static final ComposableLambda lightContent = new ComposableLambda(994967207, PreviewContentLambda.emptyContent, false);
    public static final ComposableLambda darkContent = new ComposableLambda(-1506608382, PreviewContentLambda.loadingContent, false);
}
