/*
 * Holds one shared ComposableLambda wrapping ActionLambdas.second, created when the class loads.
 */
package app.teltalor.assignment;

import app.ui.recompose.ComposableLambda;

public abstract class EmptyIconComposables {

    public static final ComposableLambda content = new ComposableLambda(116415164, ActionLambdas.second, false);
}
