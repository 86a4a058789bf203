package app.jaldelio.viewmodel;

import R0.p_2;

public abstract class ComposableLambdaHolder {
  public static final p_2 composable;

  static {
    // Built once at class load, and every use shares this instance.
    p_2 composableLambda = new p_2(228968314, SwipeDismissContent.INSTANCE, false);
    composable = composableLambda;
  }
}
