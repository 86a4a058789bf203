/*
 * Holds one shared ComposableLambda built from VisibilityContent.INSTANCE, created once when the
 * class loads.
 */
package app.training.pager;

import app.ui.recompose.ComposableLambda;

public abstract class ClientConfig {

    public static final ComposableLambda lambda = new ComposableLambda(-371386187, VisibilityContent.INSTANCE, false);
}
