package app.jaldelio.viewmodel;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder {
  public static final ComposableLambdaImpl composable;

  static {
    // Built once at class load, and every use shares this instance.
    ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(228968314, SwipeDismissContent.INSTANCE, false);
    composable = composableLambda;
  }
}
