/*
 * Holds three composable content wrappers. Each is built once at class load around one of the
 * singleton content functions, so all callers share the same instances.
 */
package app.chat2;

import app.ui.recompose.ComposableLambda;

public abstract class ChatComposables {
    public static final ComposableLambda sectionOne;
    public static final ComposableLambda sectionThree;
    public static final ComposableLambda sectionTwo;

    static {
        sectionOne = new ComposableLambda(-566307623, AnimatedTextContent.INSTANCE, false);
        sectionTwo = new ComposableLambda(1644686676, ChatTextContent.INSTANCE, false);
        sectionThree = new ComposableLambda(26490438, ChatItemsLambda.INSTANCE, false);
    }
}
