package app.ui.compose3;

import app.ui.recompose.ComposableLambda;

/**
 * Abstract, so it is never instantiated; it only holds the static lambda below.
 */
public abstract class ScreenComposables {

    // Shared composable lambda instance, keyed by its group hash.
    public static final ComposableLambda content = new ComposableLambda(
            1290718191,
            LoadingBannerContent.INSTANCE,
            false
    );
}
