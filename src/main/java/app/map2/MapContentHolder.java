/*
 * Holds one shared ComposableLambda that wraps MapContentLambda.INSTANCE and is created once, when
 * the class loads.
 */
package app.map2;

import app.ui.recompose.ComposableLambda;

public abstract class MapContentHolder {
    public static final ComposableLambda mapContent = new ComposableLambda(1148595042, MapContentLambda.INSTANCE, false);
}
