/*
 * Holds two ComposableLambda constants, built at class load, wrapping
 * TextButtonLambda.primaryTextButton and TextButtonLambda.secondaryTextButton.
 */
package app.theme;

import app.ui.recompose.ComposableLambda;

public abstract class ThemeKeys {

    public static final ComposableLambda firstKey;
    public static final ComposableLambda secondKey;

    static {
        firstKey = new ComposableLambda(-1036046771, TextButtonLambda.primaryTextButton, false);
        secondKey = new ComposableLambda(-2032023548, TextButtonLambda.secondaryTextButton, false);
    }
}
