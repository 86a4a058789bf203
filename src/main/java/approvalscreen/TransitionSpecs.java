package approvalscreen;

import app.ui.recompose.ComposableLambda;

public abstract class TransitionSpecs {
    static {
        // All four lambdas are created once when the class initializes and are shared by every
        // use. Each one wraps a single NotificationListLambda constant.
        enterSpec = new ComposableLambda(
                1194497670, NotificationListLambda.NOTIFICATION_TOGGLE, false
        );

        exitSpec = new ComposableLambda(
                320086653, NotificationListLambda.NOTIFICATION_ITEM, false
        );

        popEnterSpec = new ComposableLambda(
                696851563, NotificationListLambda.LIST_ITEM, false
        );

        popExitSpec = new ComposableLambda(
                -548489885, NotificationListLambda.ITEMS_CONTENT, false
        );
    }

    public static final ComposableLambda enterSpec;
    public static final ComposableLambda exitSpec;
    public static final ComposableLambda popEnterSpec;
    public static final ComposableLambda popExitSpec;
}
