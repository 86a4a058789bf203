/*
 * Holds three shared ComposableLambda instances, each with its own fixed int and a false flag: two
 * wrap the IconComposable instances and one wraps ActionLambdas.first.
 */
package app.teltalor.assignment;

import app.ui.recompose.ComposableLambda;

public abstract class IconComposables {

    public static final ComposableLambda firstIcon = new ComposableLambda(647261377, IconComposable.first, false);

    public static final ComposableLambda secondIcon = new ComposableLambda(1883781944, IconComposable.second, false);

    public static final ComposableLambda actionContent = new ComposableLambda(200778178, ActionLambdas.first, false);
}
