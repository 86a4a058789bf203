/*
 * Exposes one shared ComposableLambda that wraps the SaveIconContent singleton under a fixed key.
 */
package app.attachments4;

import app.ui.recompose.ComposableLambda;

public abstract class SaveIconHolder {
    public static final ComposableLambda saveIconContent = new ComposableLambda(-1361104125, SaveIconContent.instance, false);
}
