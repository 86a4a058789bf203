package app.chat;

import app.ui.recompose.ComposableLambda;

/**
 * Two lambdas built once at class load, one from ChatListComposables and one from
 * SpacerItemComposables.
 */
public abstract class ChatStatusLambdas {
    public static final ComposableLambda statusLambdaA;
    public static final ComposableLambda statusLambdaB;

    static {
        ChatListComposables spacerItemsSection = ChatListComposables.spacerItemsSection;
        statusLambdaA = new ComposableLambda(-1319591876, spacerItemsSection, false);
        SpacerItemComposables spacerItemA = SpacerItemComposables.spacerItemA;
        statusLambdaB = new ComposableLambda(-307381525, spacerItemA, false);
    }
}
