package app.chat.ui;

import R0.p_2;

/**
 * Holds one p_2 built once at class load.
 */
public abstract class ComposableSingletons {
    /**
     * It wraps the shared EmptyListLambda.
     */
    public static final p_2 composableLambda = new p_2(-1095511229, EmptyListLambda.instance, false);
}
