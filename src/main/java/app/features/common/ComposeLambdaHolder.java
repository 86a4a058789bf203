/*
 * Holds one shared ComposableLambda that wraps the no-op EmptyStateLambda singleton.
 */
package app.features.common;

import app.ui.recompose.ComposableLambda;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambda composableLambda = new ComposableLambda(-1914348355, EmptyStateLambda.INSTANCE, false);
}
