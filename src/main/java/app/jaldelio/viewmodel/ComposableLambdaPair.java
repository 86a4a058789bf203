package app.jaldelio.viewmodel;

import R0.p_2;

public abstract class ComposableLambdaPair {
  public static final p_2 composableA;
  public static final p_2 composableB;

  static {
    // Two separate instances, each with its own key and label, both created once at class load.
    LabelContent labelContent = LabelContent.primaryLabel;
    p_2 composableLambda = new p_2(1826167131, labelContent, false);
    composableA = composableLambda;
    labelContent = LabelContent.secondaryLabel;
    composableLambda = new p_2(253936032, labelContent, false);
    composableB = composableLambda;
  }
}
