/*
 * Holds two ComposableLambda constants: one wraps the shared IconPaddedContent instance, and one
 * wraps a spacer body from SpacerItemComposables.
 */
package app.chat;

import app.ui.recompose.ComposableLambda;

public abstract class IconContentHolder {
    public static final ComposableLambda defaultLambda = new ComposableLambda(61763535, IconPaddedContent.INSTANCE, false);
    public static final ComposableLambda iconLambda;

    static {
        Object spacerItemB = SpacerItemComposables.INSTANCE.getSpacerItemB();
        iconLambda = new ComposableLambda(-1895119220, spacerItemB, false);
    }
}
