/*
 * Holds three shared ComposableLambda instances, each wrapping one RecomposeScopeAction with its
 * own fixed int and a false flag, all created once when the class loads.
 */
package app.compose.runtime;

import app.ui.recompose.ComposableLambda;

public abstract class ComposableSingletons {

    public static final ComposableLambda firstContent = new ComposableLambda(1564735578, RecomposeScopeAction.first, false);

    public static final ComposableLambda secondContent = new ComposableLambda(2051215930, RecomposeScopeAction.second, false);

    public static final ComposableLambda thirdContent = new ComposableLambda(-693959585, RecomposeScopeAction.third, false);
}
