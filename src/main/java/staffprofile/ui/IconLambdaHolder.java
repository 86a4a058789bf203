/*
 * Builds, once at class load, the single shared ComposableLambda that wraps
 * IconVariantLambda.VARIANT_0.
 */
package staffprofile.ui;

import app.ui.recompose.ComposableLambda;

public abstract class IconLambdaHolder {
    public static final ComposableLambda ICON_LAMBDA;

    static {
        ICON_LAMBDA = new ComposableLambda(1743687542, IconVariantLambda.VARIANT_0, false);
    }
}
