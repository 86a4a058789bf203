/*
 * Holds one shared ComposableLambda wrapping ActionLambdas.third, created when the class loads.
 */
package app.teltalor.assignment;

import app.ui.recompose.ComposableLambda;

public abstract class LoadingIconComposables {

    public static final ComposableLambda content = new ComposableLambda(-190256500, ActionLambdas.third, false);
}
