package app.roster.ui2;

import app.ui.recompose.ComposableLambda;

public abstract class ToggleComposables {
   /**
    * Wraps the single SwapButtonContent instance under its own fixed key.
    */
   public static final ComposableLambda content = new ComposableLambda(-546072325, SwapButtonContent.instance, false);
}
