/*
 * Holds one shared ComposableLambda, created once at class load, that wraps JobListKey.INSTANCE
 * under a fixed key.
 */
package approvalscreen;

import app.ui.recompose.ComposableLambda;

public abstract class DefaultSlots {
    static {
        defaultSlot = new ComposableLambda(
                1147983306, JobListKey.INSTANCE, false
        );
    }

    public static final ComposableLambda defaultSlot;
}
