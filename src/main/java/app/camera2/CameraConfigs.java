/*
 * Holds two ComposableLambda constants, created once at class load, wrapping
 * ButtonContentLambda.outlinedButton and ButtonContentLambda.textButton.
 */
package app.camera2;

import app.ui.recompose.ComposableLambda;

public abstract class CameraConfigs {

    public static final ComposableLambda defaultConfig;
    public static final ComposableLambda alternateConfig;

    static {
        defaultConfig = new ComposableLambda(1362065521, ButtonContentLambda.outlinedButton, false);
        alternateConfig = new ComposableLambda(-40060797, ButtonContentLambda.textButton, false);
    }
}
