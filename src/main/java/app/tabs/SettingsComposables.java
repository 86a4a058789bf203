/*
 * Two static ComposableLambda wrappers pairing fixed integer keys with TabPlaceholderLambda.THIRD
 * and ComposeContentLambda.third.
 */
package app.tabs;

import app.ui.recompose.ComposableLambda;

public abstract class SettingsComposables {
    public static final ComposableLambda settingsHeader = new ComposableLambda(-378685785, TabPlaceholderLambda.THIRD, false);
    public static final ComposableLambda settingsFooter = new ComposableLambda(1852352264, ComposeContentLambda.third, false);
}
