/*
 * Wraps two composable bodies in ComposableLambda constants during class initialization. One comes
 * from ChatListComposables and one from SpacerItemComposables, each paired with a fixed integer
 * and a false flag.
 */
package app.chat;

import app.ui.recompose.ComposableLambda;

public abstract class ChatStatusLambdas {
    public static final ComposableLambda statusLambdaA;
    public static final ComposableLambda statusLambdaB;

    static {
        Object spacerItemsSection = ChatListComposables.INSTANCE.getSpacerItemsSection();
        statusLambdaA = new ComposableLambda(-1319591876, spacerItemsSection, false);
        Object spacerItemA = SpacerItemComposables.INSTANCE.getSpacerItemA();
        statusLambdaB = new ComposableLambda(-307381525, spacerItemA, false);
    }
}
