/*
 * Holds one ComposableLambda, built at class load, around ListItemLambda.Companion's instance.
 */
package app.theme;

import app.ui.recompose.ComposableLambda;

public abstract class TextKeys {

    public static final ComposableLambda defaultKey;

    static {
        defaultKey = new ComposableLambda(-1733674601, ListItemLambda.Companion.getInstance(), false);
    }

}
