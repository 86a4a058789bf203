/*
 * Holds one shared ComposableLambda wrapping AnimatedTextLabel.instance for reuse as content.
 */
package app.schedule.ui;

import app.ui.recompose.ComposableLambda;

public abstract class ContentHolder {
    public static final ComposableLambda contentLambda = new ComposableLambda(-1545515384, AnimatedTextLabel.instance, false);
}
