/*
 * Holds one shared composable lambda in a static field, wrapping ApplyDialogContent.ICON under a
 * fixed key.
 */
package app.chat.contacts;

import app.ui.recompose.ComposableLambda;

public abstract class ContentSlotHolder {
    public static final ComposableLambda iconContent = new ComposableLambda(1341657083, ApplyDialogContent.ICON, false);
}
