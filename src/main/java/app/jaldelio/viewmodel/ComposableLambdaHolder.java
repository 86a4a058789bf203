/*
 * Holds one composable lambda, built once when the class initializes, that wraps
 * SwipeDismissContent.INSTANCE under a fixed key.
 */
package app.jaldelio.viewmodel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder {
  public static final ComposableLambda composable;

  static {
    ComposableLambda composableLambda = new ComposableLambdaImpl(228968314, false, SwipeDismissContent.INSTANCE);
    composable = composableLambda;
  }
}
