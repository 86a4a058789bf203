/*
 * Builds two composable lambdas once when the class initializes, one around each of LabelContent's
 * two label instances, each under its own fixed key.
 */
package app.jaldelio.viewmodel;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaPair {
  public static final ComposableLambda composableA;
  public static final ComposableLambda composableB;

  static {
    LabelContent labelContent = LabelContent.primaryLabel;
    ComposableLambda composableLambda = new ComposableLambdaImpl(1826167131, false, labelContent);
    composableA = composableLambda;
    // The locals are reused, but composableA already holds the first lambda, so reassigning them
    // does not change it.
    labelContent = LabelContent.secondaryLabel;
    composableLambda = new ComposableLambdaImpl(253936032, false, labelContent);
    composableB = composableLambda;
  }
}
