/*
 * Two static ComposableLambda wrappers pairing fixed integer keys with TabPlaceholderLambda.FIRST
 * and ComposeContentLambda.first. The latter only skips or returns.
 */
package app.tabs;

import app.ui.recompose.ComposableLambda;

public abstract class ListComposables {
    public static final ComposableLambda listHeader = new ComposableLambda(2033378081, TabPlaceholderLambda.FIRST, false);
    public static final ComposableLambda listFooter = new ComposableLambda(1274955296, ComposeContentLambda.first, false);
}
