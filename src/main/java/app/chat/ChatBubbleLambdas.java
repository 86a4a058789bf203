/*
 * Wraps three composable bodies from ChatListComposables.INSTANCE in ComposableLambda constants.
 * Each is built once, during class initialization, from a fixed integer, the body and a false
 * flag.
 */
package app.chat;

import app.ui.recompose.ComposableLambda;

public abstract class ChatBubbleLambdas {
    public static final ComposableLambda bubbleLambdaA;
    public static final ComposableLambda bubbleLambdaB;
    public static final ComposableLambda bubbleLambdaC;

    static {
        // These getters run the first time any field here is read, so ChatListComposables.INSTANCE
        // must be usable by then or class initialization fails.
        Object emptySectionA = ChatListComposables.INSTANCE.getEmptySectionA();
        bubbleLambdaA = new ComposableLambda(1278756211, emptySectionA, false);
        Object emptySectionB = ChatListComposables.INSTANCE.getEmptySectionB();
        bubbleLambdaB = new ComposableLambda(-177656844, emptySectionB, false);
        Object messageItemsSection = ChatListComposables.INSTANCE.getMessageItemsSection();
        bubbleLambdaC = new ComposableLambda(511878354, messageItemsSection, false);
    }
}
