package app.roster.ui2;

import app.ui.recompose.ComposableLambda;

public abstract class ToggleComposables {
   /**
    * Wraps SwapButtonContent, handed on as one value, under its own fixed key.
    */
   public static final ComposableLambda content = new ComposableLambda(-546072325, SwapButtonContentKt.getSwapButtonContentLambda(), false);
}
