/*
 * Two static ComposableLambda wrappers, each pairing a fixed integer key with
 * TabPlaceholderLambda.SECOND or ComposeContentLambda.second.
 */
package app.tabs;

import app.ui.recompose.ComposableLambda;

public abstract class DetailComposables {
    public static final ComposableLambda detailHeader = new ComposableLambda(-1492982053, TabPlaceholderLambda.SECOND, false);
    public static final ComposableLambda detailFooter = new ComposableLambda(1895098492, ComposeContentLambda.second, false);
}
