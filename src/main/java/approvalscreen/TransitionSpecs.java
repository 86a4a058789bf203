/*
 * Creates four shared ComposableLambda instances once, at class initialization, each wrapping a
 * different NotificationListLambda member under its own fixed key.
 */
package approvalscreen;

import app.ui.recompose.ComposableLambda;

public abstract class TransitionSpecs {
    static {
        // All four are built with false as the third argument, and every reader of these fields
        // gets the same instance.
        enterSpec = new ComposableLambda(
                1194497670, NotificationListLambda.notificationToggle, false
        );

        exitSpec = new ComposableLambda(
                320086653, NotificationListLambda.notificationItem, false
        );

        popEnterSpec = new ComposableLambda(
                696851563, NotificationListLambda.listItem, false
        );

        popExitSpec = new ComposableLambda(
                -548489885, NotificationListLambda.itemsContent, false
        );
    }

    public static final ComposableLambda enterSpec;
    public static final ComposableLambda exitSpec;
    public static final ComposableLambda popEnterSpec;
    public static final ComposableLambda popExitSpec;
}
