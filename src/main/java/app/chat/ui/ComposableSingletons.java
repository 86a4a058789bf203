/*
 * Holds one shared composable lambda, built once with EmptyListLambda as its body, so callers
 * reuse a single instance instead of allocating a new one.
 */
package app.chat.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    public static final ComposableLambda composableLambda = new ComposableLambdaImpl(-1095511229, false, EmptyListLambda.instance);
}
