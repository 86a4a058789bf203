/*
 * Holds one shared ComposableLambda built from ListItemContent.instance, created once when the
 * class loads.
 */
package app.config;

import app.ui.recompose.ComposableLambda;

public abstract class ServerConfig {

    public static final ComposableLambda lambda = new ComposableLambda(-1048700894, ListItemContent.instance, false);
}
