package app.compose.lambda;

import app.ui.recompose.ComposableLambda;

/**
 * Holds a shared composable lambda instance.
 */
public abstract class UiDefaults {

    /**
     * One instance shared by every caller, created once when the class loads.
     */
    public static final ComposableLambda defaultValue = new ComposableLambda(1470337822, ItemsLambda.INSTANCE, false);

}
