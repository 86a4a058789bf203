/*
 * Holds one shared ComposableLambda that wraps IconContentLambda.INSTANCE and is created once,
 * when the class loads.
 */
package app.pelvivan.ui;

import app.ui.recompose.ComposableLambda;

public abstract class IconContentHolder {
    public static final ComposableLambda iconContent = new ComposableLambda(-1516916363, IconContentLambda.INSTANCE, false);
}
